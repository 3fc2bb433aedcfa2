package com.evdarel.model;

/**
 * Read-only after construction, because there are no setters. The no-argument constructor leaves
 * every field null, and the getters then return null.
 */
public final class Employee {
    private String id;
    private String name;
    private String address;
    private String phone;
    private String email;

    public Employee() {
    }

    public Employee(String id, String name, String address, String phone, String email) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.phone = phone;
        this.email = email;
    }

    public final String getAddress() {
        return address;
    }

    public final String getEmail() {
        return email;
    }

    public final String getPhone() {
        return phone;
    }

    public final String getName() {
        return name;
    }

    public final String getId() {
        return id;
    }
}
