/*
 * Maps one row of table t_flight_data, holding the aircraft_type, aircraft_id, input_time and
 * file_path columns, with the id taken from the database identity column. Equality is by value
 * over all five fields: equals, hashCode and toString all read them through the getters in the
 * same order. Any two instances holding the same values, including the id, therefore behave as the
 * same map key.
 */
package com.valsarix.kg.entity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "t_flight_data")
public class FlightDataEntity {
    /**
     * Assigned by the database identity column. Since equals includes id, a saved copy and an
     * unsaved copy of the same data are not equal.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "id")
    private Integer id;
    @Column(name = "aircraft_type")
    private String aircraft_type;
    @Column(name = "aircraft_id")
    private  Integer aircraft_id;
    /**
     * Uses java.util.Date here, not java.sql.Date as in ExperimentEntity. equals compares
     * millisecond values, so times that differ by one millisecond make two entities unequal.
     */
    @Column(name = "input_time")
    private Date input_time;
    @Column(name = "file_path")
    private String file_path;

    public Integer getId() {
        return this.id;
    }

    public String getAircraft_type() {
        return this.aircraft_type;
    }

    public Integer getAircraft_id() {
        return this.aircraft_id;
    }

    /**
     * Returns the stored Date itself, so changing it changes this entity and its hash code.
     */
    public Date getInput_time() {
        return this.input_time;
    }

    public String getFile_path() {
        return this.file_path;
    }

    public void setId(final Integer id) {
        this.id = id;
    }

    public void setAircraft_type(final String aircraft_type) {
        this.aircraft_type = aircraft_type;
    }

    public void setAircraft_id(final Integer aircraft_id) {
        this.aircraft_id = aircraft_id;
    }

    public void setInput_time(final Date input_time) {
        this.input_time = input_time;
    }

    public void setFile_path(final String file_path) {
        this.file_path = file_path;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // Also returns false for null, since instanceof fails on null.
        if (!(o instanceof FlightDataEntity)) {
            return false;
        }
        final FlightDataEntity other = (FlightDataEntity) o;
        // The reverse canEqual check keeps equality symmetric with any subclass that narrows
        // canEqual.
        if (!other.canEqual(this)) {
            return false;
        }
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) {
            return false;
        }
        final Object this$aircraft_type = this.getAircraft_type();
        final Object other$aircraft_type = other.getAircraft_type();
        if (this$aircraft_type == null ? other$aircraft_type != null
                : !this$aircraft_type.equals(other$aircraft_type)) {
            return false;
        }
        final Object this$aircraft_id = this.getAircraft_id();
        final Object other$aircraft_id = other.getAircraft_id();
        if (this$aircraft_id == null ? other$aircraft_id != null : !this$aircraft_id.equals(other$aircraft_id)) {
            return false;
        }
        final Object this$input_time = this.getInput_time();
        final Object other$input_time = other.getInput_time();
        if (this$input_time == null ? other$input_time != null : !this$input_time.equals(other$input_time)) {
            return false;
        }
        final Object this$file_path = this.getFile_path();
        final Object other$file_path = other.getFile_path();
        if (this$file_path == null ? other$file_path != null : !this$file_path.equals(other$file_path)) {
            return false;
        }
        // Reached only when all five fields match under the null-safe rule: both null, or equal
        // values.
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof FlightDataEntity;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        // Folds in the fields in the order id, aircraft_type, aircraft_id, input_time, file_path,
        // as result * 59 + hash, with 43 for null. With every field null, the running value is
        // 102, 6061, 357642, 21100921 and finally 1244954382.
        int result = 1;
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $aircraft_type = this.getAircraft_type();
        result = result * PRIME + ($aircraft_type == null ? 43 : $aircraft_type.hashCode());
        final Object $aircraft_id = this.getAircraft_id();
        result = result * PRIME + ($aircraft_id == null ? 43 : $aircraft_id.hashCode());
        final Object $input_time = this.getInput_time();
        result = result * PRIME + ($input_time == null ? 43 : $input_time.hashCode());
        final Object $file_path = this.getFile_path();
        result = result * PRIME + ($file_path == null ? 43 : $file_path.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints all five fields; a null field prints as null rather than throwing.
        return "FlightDataEntity(id=" + this.getId() + ", aircraft_type=" + this.getAircraft_type() + ", aircraft_id="
                + this.getAircraft_id() + ", input_time=" + this.getInput_time() + ", file_path=" + this.getFile_path()
                + ")";
    }
}
