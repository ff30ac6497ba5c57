/*
 * Describes a row of table t_device with explicit accessors, plus equals, hashCode and toString
 * written out over all ten fields. equals and hashCode read the fields through the getters in the
 * same order, so equal objects produce equal hashes. Because id and every other field take part,
 * an entity before and after its id is set, or before and after any setter call, counts as a
 * different value and hashes differently.
 */
package com.valsarix.kg.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "t_device")
public class DeviceEntity implements Serializable {
    /**
     * IDENTITY generation leaves the value to the database on insert, so a newly built object has
     * a null id unless it is set by hand.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "id")
    private Integer id;
    @Column(name = "device_name")
    private String device_name;
    @Column(name = "device_type")
    private Integer device_type;
    @Column(name = "device_describe")
    private String device_describe;
    @Column(name = "aircraft_id")
    private Integer aircraft_id;
    @Column(name = "aircraft_type")
    private String aircraft_type;
    @Column(name = "syst_id")
    private Integer syst_id;
    @Column(name = "syst_name")
    private String syst_name;
    @Column(name = "subsys_id")
    private Integer subsys_id;
    @Column(name = "subsys_name")
    private String subsys_name;

    public Integer getId() {
        return id;
    }

    /**
     * Getters return fields as stored. equals, hashCode and toString call these getters rather
     * than the fields, so a subclass that overrides a getter changes their results.
     */
    public String getDevice_name() {
        return device_name;
    }

    public Integer getDevice_type() {
        return device_type;
    }

    public String getDevice_describe() {
        return device_describe;
    }

    public Integer getAircraft_id() {
        return aircraft_id;
    }

    public String getAircraft_type() {
        return aircraft_type;
    }

    public Integer getSyst_id() {
        return syst_id;
    }

    public String getSyst_name() {
        return syst_name;
    }

    public Integer getSubsys_id() {
        return subsys_id;
    }

    public String getSubsys_name() {
        return subsys_name;
    }

    /**
     * Setters assign directly with no checks; changing any field also changes the results of
     * equals and hashCode.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public void setDevice_type(Integer device_type) {
        this.device_type = device_type;
    }

    public void setDevice_describe(String device_describe) {
        this.device_describe = device_describe;
    }

    public void setAircraft_id(Integer aircraft_id) {
        this.aircraft_id = aircraft_id;
    }

    public void setAircraft_type(String aircraft_type) {
        this.aircraft_type = aircraft_type;
    }

    public void setSyst_id(Integer syst_id) {
        this.syst_id = syst_id;
    }

    public void setSyst_name(String syst_name) {
        this.syst_name = syst_name;
    }

    public void setSubsys_id(Integer subsys_id) {
        this.subsys_id = subsys_id;
    }

    public void setSubsys_name(String subsys_name) {
        this.subsys_name = subsys_name;
    }

    /**
     * Returns true at once for the same reference. Otherwise the other object must be a
     * DeviceEntity that also accepts this one through canEqual, and then every field must match.
     * Each field is compared null-safely: two nulls match, a null and a non-null do not, and two
     * non-nulls use their own equals.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof DeviceEntity)) return false;
        final DeviceEntity other = (DeviceEntity) o;
        // Asking the other side's canEqual keeps the test symmetric when a subclass overrides
        // canEqual to refuse plain DeviceEntity instances.
        if (!other.canEqual(this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        // The checks stop at the first field that differs, so id is compared before any other
        // field.
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$device_name = this.getDevice_name();
        final Object other$device_name = other.getDevice_name();
        if (this$device_name == null ? other$device_name != null : !this$device_name.equals(other$device_name))
            return false;
        final Object this$device_type = this.getDevice_type();
        final Object other$device_type = other.getDevice_type();
        if (this$device_type == null ? other$device_type != null : !this$device_type.equals(other$device_type))
            return false;
        final Object this$device_describe = this.getDevice_describe();
        final Object other$device_describe = other.getDevice_describe();
        if (this$device_describe == null ? other$device_describe != null : !this$device_describe.equals(other$device_describe))
            return false;
        final Object this$aircraft_id = this.getAircraft_id();
        final Object other$aircraft_id = other.getAircraft_id();
        if (this$aircraft_id == null ? other$aircraft_id != null : !this$aircraft_id.equals(other$aircraft_id))
            return false;
        final Object this$aircraft_type = this.getAircraft_type();
        final Object other$aircraft_type = other.getAircraft_type();
        if (this$aircraft_type == null ? other$aircraft_type != null : !this$aircraft_type.equals(other$aircraft_type))
            return false;
        final Object this$syst_id = this.getSyst_id();
        final Object other$syst_id = other.getSyst_id();
        if (this$syst_id == null ? other$syst_id != null : !this$syst_id.equals(other$syst_id)) return false;
        final Object this$syst_name = this.getSyst_name();
        final Object other$syst_name = other.getSyst_name();
        if (this$syst_name == null ? other$syst_name != null : !this$syst_name.equals(other$syst_name)) return false;
        final Object this$subsys_id = this.getSubsys_id();
        final Object other$subsys_id = other.getSubsys_id();
        if (this$subsys_id == null ? other$subsys_id != null : !this$subsys_id.equals(other$subsys_id)) return false;
        final Object this$subsys_name = this.getSubsys_name();
        final Object other$subsys_name = other.getSubsys_name();
        if (this$subsys_name == null ? other$subsys_name != null : !this$subsys_name.equals(other$subsys_name))
            return false;
        // Reached only when all ten fields matched.
        return true;
    }

    /**
     * Hook used by equals; a subclass that adds fields can override it to reject comparison with a
     * base instance.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof DeviceEntity;
    }

    /**
     * Starts at 1 and, for each field in the order equals uses, multiplies by 59 and adds the
     * field's hash, or 43 when the field is null. With every field null, the first two steps give
     * 1*59+43 = 102 and 102*59+43 = 6061. Int overflow in later steps simply wraps around, which
     * is allowed for a hash.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        // Because id is hashed, an unsaved object stored in a HashSet is no longer found by the
        // set after its id is set.
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $device_name = this.getDevice_name();
        result = result * PRIME + ($device_name == null ? 43 : $device_name.hashCode());
        final Object $device_type = this.getDevice_type();
        result = result * PRIME + ($device_type == null ? 43 : $device_type.hashCode());
        final Object $device_describe = this.getDevice_describe();
        result = result * PRIME + ($device_describe == null ? 43 : $device_describe.hashCode());
        final Object $aircraft_id = this.getAircraft_id();
        result = result * PRIME + ($aircraft_id == null ? 43 : $aircraft_id.hashCode());
        final Object $aircraft_type = this.getAircraft_type();
        result = result * PRIME + ($aircraft_type == null ? 43 : $aircraft_type.hashCode());
        final Object $syst_id = this.getSyst_id();
        result = result * PRIME + ($syst_id == null ? 43 : $syst_id.hashCode());
        final Object $syst_name = this.getSyst_name();
        result = result * PRIME + ($syst_name == null ? 43 : $syst_name.hashCode());
        final Object $subsys_id = this.getSubsys_id();
        result = result * PRIME + ($subsys_id == null ? 43 : $subsys_id.hashCode());
        final Object $subsys_name = this.getSubsys_name();
        result = result * PRIME + ($subsys_name == null ? 43 : $subsys_name.hashCode());
        return result;
    }

    /**
     * Concatenates every field through its getter as name=value pairs in declaration order; null
     * fields print as the text null.
     */
    @Override
    public String toString() {
        return "DeviceEntity(id=" + this.getId() + ", device_name=" + this.getDevice_name() + ", device_type=" + this.getDevice_type() + ", device_describe=" + this.getDevice_describe() + ", aircraft_id=" + this.getAircraft_id() + ", aircraft_type=" + this.getAircraft_type() + ", syst_id=" + this.getSyst_id() + ", syst_name=" + this.getSyst_name() + ", subsys_id=" + this.getSubsys_id() + ", subsys_name=" + this.getSubsys_name() + ")";
    }
}
