/*
 * Registry of DownLoadInfo entries keyed by video id and kept in insertion order. Every read and
 * write of the map locks on one static object, so several threads can add, look up and remove
 * entries. getFirstVideo returns the oldest non-null entry.
 */
package com.hj.jinkao.cfafrm.my.ui;

import com.hj.jinkao.cfafrm.my.bean.DownLoadInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class DownLoadListSingle {
    private final static Object Lock = new Object();
    private HashMap<String, DownLoadInfo> downloaderHashMap = null;
    /**
     * Created when the class loads, so the null branch in getInstance runs only if this field has
     * been cleared.
     */
    private static DownLoadListSingle downLoadListSingle = new DownLoadListSingle();

    private DownLoadListSingle() {
        // Insertion order is what lets getFirstVideo return the earliest entry added.
        downloaderHashMap = new LinkedHashMap<>();
    }

    public static DownLoadListSingle getInstance() {
        if (downLoadListSingle == null) {
            downLoadListSingle = new DownLoadListSingle();
        }
        return downLoadListSingle;
    }

    public void addVideo(String vid, DownLoadInfo downLoadInfo) {
        synchronized (Lock) {
            // Putting an id that is already present replaces its info but keeps its original place
            // in the order.
            downloaderHashMap.put(vid, downLoadInfo);
        }

    }

    public boolean hasVideo(String vid) {
        synchronized (Lock) {
            return downloaderHashMap.containsKey(vid);
        }
    }

    public void removeVideo(String vid) {
        synchronized (Lock) {
            downloaderHashMap.remove(vid);
        }
    }

    public void removeAll() {
        synchronized (Lock) {
            downloaderHashMap.clear();
        }

    }

    public DownLoadInfo getDownloader(String vid) {
        synchronized (Lock) {
            return downloaderHashMap.get(vid);
        }

    }
    public boolean isEmpty(){
        synchronized (Lock) {
            return downloaderHashMap.isEmpty();
        }
    }
    public DownLoadInfo getFirstVideo() {
        DownLoadInfo bean = null;
        synchronized (Lock) {
            if (!downloaderHashMap.isEmpty()) {
                // Walks the entries oldest first and stops at the first non-null value; it returns
                // null when the map is empty or every value is null.
                for (Iterator<Map.Entry<String, DownLoadInfo>> it = downloaderHashMap.entrySet().iterator(); it.hasNext(); ) {
                    Map.Entry<String, DownLoadInfo> entry = it.next();
                    bean = entry.getValue();
                    if (bean != null) {
                        break;
                    }
                }
            }
        }
        return bean;
    }
}
