package com.caldavio.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.lang3.StringUtils;

/**
 * The pool from newCachedThreadPool has no thread limit. Each query waiting on a slow system holds
 * its own thread until it returns.
 */
public class ConstantUtil {

    /**
     * Runs the queries that HttpAsynCaller sends to the local table, the OA and the workflow.
     */
    public static final ExecutorService threadPool = Executors.newCachedThreadPool();

    /**
     * Joins the texts as they are; a null one is left out.
     */
    public static String concat(String... texts) {
        StringBuilder sb = new StringBuilder();
        for (String text : texts) {
            if (text != null) {
                sb.append(text);
            }
        }
        // All texts null, or none given, yields an empty text, not null.
        return sb.toString();
    }

    /**
     * Joins a prefix and a name with one slash between them, e.g. http://tempuri.org/ and
     * GetBizFileListDataByType give http://tempuri.org/GetBizFileListDataByType.
     */
    public static String urlConcat(String prefix, String name) {
        // Only one slash is trimmed from each side. A prefix ending in "//" keeps one, e.g. "a//"
        // and "b" give "a//b".
        return StringUtils.removeEnd(prefix, "/") + "/" + StringUtils.removeStart(name, "/");
    }
}
