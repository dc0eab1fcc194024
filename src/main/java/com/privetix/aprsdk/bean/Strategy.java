package com.privetix.aprsdk.bean;

import java.lang.reflect.Field;

/**
 * 上报策略。服务器和本地文件都以键值串给出，例如"enabled=true&domainRetryCount=2&iplist=a,b"，
 * 键为下列字段名；content保存原串。
 */
public class Strategy {
    public String enabled;
    public String domainRetryCount;
    public String iplist;
    public String actionSample;
    public String cacheClickEvents;
    public String clickEventItems;
    public String clickEventInterval;
    public String actionPriority;
    public String defaultPriority;
    public String eventPartition;
    public String sendThreadNum;
    public String content;

    /**
     * 未知的键被忽略；一个已知的键都没有时抛出IllegalArgumentException
     */
    public static Strategy parseStrategy(String text) throws Exception {
        Strategy strategy = new Strategy();
        int found = 0;
        for (String pair : text.trim().split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) {
                continue;
            }
            String key = pair.substring(0, eq).trim();
            if ("content".equals(key)) {
                continue;
            }
            try {
                Field f = Strategy.class.getField(key);
                f.set(strategy, pair.substring(eq + 1).trim());
                found++;
            } catch (NoSuchFieldException e) {
            }
        }
        if (found == 0) {
            throw new IllegalArgumentException("no strategy in: " + text);
        }
        strategy.content = text;
        return strategy;
    }
}
