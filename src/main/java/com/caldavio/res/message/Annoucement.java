/*
 * Bean for one announcement as returned to callers. It holds an id, title, creation and
 * modification times, author and editor, and the body text.
 */
package com.caldavio.res.message;

import java.io.Serializable;
import java.util.Date;

/**
 * One announcement of the portal.
 */
public class Annoucement implements Serializable {

    /**
     * Boxed Integer, so it can be null where no id was set, rather than defaulting to 0.
     */
    private Integer id;
    private String title;
    /**
     * Both dates are mutable java.util.Date values shared by reference through the getters, and
     * either may be null.
     */
    private Date modified;
    private Date created;
    private String author;
    private String editor;
    /**
     * Holds the whole body as one string, and nothing here strips or escapes any markup it may
     * contain.
     */
    private String annoucementContent;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Date getModified() {
        return modified;
    }

    public void setModified(Date modified) {
        this.modified = modified;
    }

    public Date getCreated() {
        return created;
    }

    public void setCreated(Date created) {
        this.created = created;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getEditor() {
        return editor;
    }

    public void setEditor(String editor) {
        this.editor = editor;
    }

    public String getAnnoucementContent() {
        return annoucementContent;
    }

    public void setAnnoucementContent(String annoucementContent) {
        this.annoucementContent = annoucementContent;
    }
}
