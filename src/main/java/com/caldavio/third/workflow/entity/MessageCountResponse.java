/*
 * Reads a ResultMessage reply as counts: each Count element holds one Category whose Name and
 * Value attributes give a type and its number. getCount sums those numbers, either for one type or
 * for all of them.
 */
package com.caldavio.third.workflow.entity;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * 工作流消息数查询结果
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "ResultMessage")
public class MessageCountResponse extends BaseResultMessage {

    /**
     * Repeated Count elements directly under ResultMessage; null when none are present.
     */
    @XmlElement(name = "Count")
    private List<Count> countCells;

    /**
     * Skips null cells and cells without a Category, and with a non-null type only categories
     * whose Name equals it are added. For example, categories A=3 and B=2 give 3 for "A", 0 for
     * "C" and 5 for null. An empty or missing list gives 0.
     */
    public int getCount(String type) {
        if (CollectionUtils.isEmpty(countCells)) {
            return 0;
        }
        int count = 0;
        for (Count cell : countCells) {
            if (cell == null) {
                continue;
            }
            Category cat = cell.getCategory();
            if (cat == null
                    || type != null && !StringUtils.equals(cat.getType(), type)) {
                continue;
            }
            count += cat.getCount();
        }
        return count;
    }

    public int getCount() {
        return getCount(null);
    }

    public List<Count> getCountCells() {
        return countCells;
    }

    public void setCountCells(List<Count> countCells) {
        this.countCells = countCells;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    public static class Count {

        @XmlElement(name = "Category")
        private Category category;

        public Category getCategory() {
            return category;
        }

        public void setCategory(Category category) {
            this.category = category;
        }
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    public static class Category {

        @XmlAttribute(name = "Name")
        private String type;
        /**
         * Parsed as an int, unlike the string Value in MessageFileList.
         */
        @XmlAttribute(name = "Value")
        private int count;

        public int getCount() {
            return count;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }


}
