/*
 * Read-only holder of one delivery address with no setters or constructor, so its fields are
 * filled by reflection-based mapping. Serializable lets it be passed in an Intent or Bundle.
 */
package com.hj.jinkao.cfafrm.course.bean;

import java.io.Serializable;

/**
 * A delivery address of the user.
 */
public class AddressBean implements Serializable {
    private String locationId;
    private String uname;
    private String phone;
    private String address;

    public String getLocationId() {
        return locationId;
    }

    public String getUname() {
        return uname;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }
}
