package com.evdarel.model;

/**
 * The app's own user-search suggestion: the user name that is matched and shown, and a second line
 * (always ""). Its text is the name, which the search box takes when a suggestion is picked.
 */
public final class UserSuggestion {
    private String name;
    private String detail;

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getDetail() {
        return detail;
    }

    public final void setDetail(String detail) {
        this.detail = detail;
    }

    @Override
    public final String toString() {
        return name;
    }
}
