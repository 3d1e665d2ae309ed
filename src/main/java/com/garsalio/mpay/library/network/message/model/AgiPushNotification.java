/*
 * Plain Serializable holder for a notification's content, news_id, title and a nested
 * AgiNotificationData, each with a getter and setter pair. Unlike the annotated models nearby, its
 * fields carry no serialized-name annotations.
 */
package com.garsalio.mpay.library.network.message.model;

import java.io.Serializable;

public class AgiPushNotification implements Serializable {

    private String content;
    private String news_id;
    /**
     * When this field is non-null, Java serialization writes it too, so AgiNotificationData must
     * itself be Serializable or writing fails with NotSerializableException.
     */
    private AgiNotificationData notification;
    private String title;

    public String getContent() {
        return content;
    }

    public String getNews_id() {
        return news_id;
    }

    public AgiNotificationData getNotification() {
        return notification;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setNews_id(String news_id) {
        this.news_id = news_id;
    }

    public void setNotification(AgiNotificationData notification) {
        this.notification = notification;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
