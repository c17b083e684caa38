/*
 * Mutable holder for one contact in which every field has a getter and a setter. Each String
 * starts as null and checked starts as false. Nothing validates the values or keeps them in step,
 * so name need not match firstName, middleName and familyName.
 */
package com.galvavan.live.auction.app.models;

import java.io.Serializable;

/**
 * A phone contact picked for sharing by SMS. DBHelper stores the nine text fields; the number type
 * and the checked mark are what the contact list shows.
 */
public class UserContacts implements Serializable {
    /**
     * index is a string, so it sorts as text: "10" orders before "9".
     */
    private String index;
    /**
     * name is set separately from the three name parts below, and nothing rebuilds it when they
     * change.
     */
    private String name;
    private String firstName;
    private String middleName;
    private String familyName;
    private String company;
    private String department;
    private String email;
    /**
     * The number is stored exactly as given, with no formatting or validation, so the same contact
     * can appear with differently written numbers.
     */
    private String number;
    private String numberType;
    /**
     * checked starts false and changes only through setChecked, so a selection lasts until
     * something calls setChecked(false).
     */
    private boolean checked;

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getNumberType() {
        return numberType;
    }

    public void setNumberType(String numberType) {
        this.numberType = numberType;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
