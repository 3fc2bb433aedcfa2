package com.evdarel.model;

/**
 * The app's own message or support-reply row: message text, year line ("dateY"), message id
 * (messages) or reply text (support replies), title and date. The flag is set true on every row
 * and never read.
 */
public final class MessageItem {
    private String message;
    private String year;
    private String idOrReply;
    private String title;
    private String date;
    private boolean flag;

    public final String getMessage() {
        return message;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setFlag(boolean flag) {
        this.flag = flag;
    }

    public final String getYear() {
        return year;
    }

    public final void setYear(String year) {
        this.year = year;
    }

    public final String getIdOrReply() {
        return idOrReply;
    }

    public final void setIdOrReply(String idOrReply) {
        this.idOrReply = idOrReply;
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getDate() {
        return date;
    }

    public final void setDate(String date) {
        this.date = date;
    }
}
