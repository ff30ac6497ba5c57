/*
 * Maps one row of table t_experiment to a Java object through JPA column annotations, with the id
 * taken from the database identity column. Besides plain accessors, it defines value equality over
 * all twelve fields. equals and hashCode read every field through its getter in the same order, so
 * two instances with matching values compare equal and share a hash code, and toString prints the
 * same fields. Because id and every other field are mutable and all of them feed the hash, an
 * instance must not be changed while it sits in a hash-based collection.
 */
package com.valsarix.kg.entity;

import java.sql.Date;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "t_experiment")
public class ExperimentEntity {
    /**
     * Filled by the database identity column and null on a new instance unless set. equals and
     * hashCode include it, so two instances with the same data but different ids are not equal.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "id")
    private Integer id;
    @Column(name = "device_id")
    private  Integer device_id;
    @Column(name = "device_name")
    private String device_name;
    @Column(name = "experiment_name")
    private String experiment_name;
    /**
     * Uses java.sql.Date, unlike the java.util.Date in Experiment1Entity. Its equals compares the
     * underlying millisecond value, so two dates for the same day with different time parts are
     * unequal.
     */
    @Column(name = "start_time")
    private Date start_time;
    @Column(name = "end_time")
    private Date end_time;
    @Column(name = "data_type")
    private String data_type;
    @Column(name = "source_id")
    private Integer source_id;
    @Column(name = "origin_data_path")
    private String origin_data_path;
    /**
     * origin_data_path and process_data_path are kept as plain strings; nothing here reads or
     * validates them.
     */
    @Column(name = "algorithm_id")
    private Integer algorithm_id;
    @Column(name = "algorithm_name")
    private String algorithm_name;
    @Column(name = "process_data_path")
    private String process_data_path;

    public Integer getId() {
        return this.id;
    }

    public Integer getDevice_id() {
        return this.device_id;
    }

    public String getDevice_name() {
        return this.device_name;
    }

    public String getExperiment_name() {
        return this.experiment_name;
    }

    /**
     * Returns the stored Date instance itself, not a copy, so changing it alters this entity and
     * its hash code.
     */
    public Date getStart_time() {
        return this.start_time;
    }

    public Date getEnd_time() {
        return this.end_time;
    }

    public String getData_type() {
        return this.data_type;
    }

    public Integer getSource_id() {
        return this.source_id;
    }

    public String getOrigin_data_path() {
        return this.origin_data_path;
    }

    public Integer getAlgorithm_id() {
        return this.algorithm_id;
    }

    public String getAlgorithm_name() {
        return this.algorithm_name;
    }

    public String getProcess_data_path() {
        return this.process_data_path;
    }

    /**
     * setId replaces the generated value with no check. Because id takes part in equals and
     * hashCode, changing it on an object already stored as a HashMap key or HashSet element makes
     * that entry unreachable.
     */
    public void setId(final Integer id) {
        this.id = id;
    }

    public void setDevice_id(final Integer device_id) {
        this.device_id = device_id;
    }

    public void setDevice_name(final String device_name) {
        this.device_name = device_name;
    }

    public void setExperiment_name(final String experiment_name) {
        this.experiment_name = experiment_name;
    }

    public void setStart_time(final Date start_time) {
        this.start_time = start_time;
    }

    public void setEnd_time(final Date end_time) {
        this.end_time = end_time;
    }

    public void setData_type(final String data_type) {
        this.data_type = data_type;
    }

    public void setSource_id(final Integer source_id) {
        this.source_id = source_id;
    }

    public void setOrigin_data_path(final String origin_data_path) {
        this.origin_data_path = origin_data_path;
    }

    public void setAlgorithm_id(final Integer algorithm_id) {
        this.algorithm_id = algorithm_id;
    }

    public void setAlgorithm_name(final String algorithm_name) {
        this.algorithm_name = algorithm_name;
    }

    public void setProcess_data_path(final String process_data_path) {
        this.process_data_path = process_data_path;
    }

    @Override
    public boolean equals(final Object o) {
        // A reference to the same object returns true at once, before any field is read.
        if (o == this) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false without a
        // NullPointerException.
        if (!(o instanceof ExperimentEntity)) {
            return false;
        }
        final ExperimentEntity other = (ExperimentEntity) o;
        // Asking the other object whether it accepts this one keeps equals symmetric if a subclass
        // overrides canEqual to refuse plain ExperimentEntity instances.
        if (!other.canEqual(this)) {
            return false;
        }
        // Each field is compared null-safely: two nulls match, one null fails, and otherwise the
        // value's own equals decides. The first mismatch returns false without reading the
        // remaining fields.
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        // For example, id null on both sides passes, id 3 against null fails, and 3 against 3
        // moves on to device_id.
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) {
            return false;
        }
        final Object this$device_id = this.getDevice_id();
        final Object other$device_id = other.getDevice_id();
        if (this$device_id == null ? other$device_id != null : !this$device_id.equals(other$device_id)) {
            return false;
        }
        final Object this$device_name = this.getDevice_name();
        final Object other$device_name = other.getDevice_name();
        if (this$device_name == null ? other$device_name != null : !this$device_name.equals(other$device_name)) {
            return false;
        }
        final Object this$experiment_name = this.getExperiment_name();
        final Object other$experiment_name = other.getExperiment_name();
        if (this$experiment_name == null ? other$experiment_name != null
                : !this$experiment_name.equals(other$experiment_name)) {
            return false;
        }
        final Object this$start_time = this.getStart_time();
        final Object other$start_time = other.getStart_time();
        if (this$start_time == null ? other$start_time != null : !this$start_time.equals(other$start_time)) {
            return false;
        }
        final Object this$end_time = this.getEnd_time();
        final Object other$end_time = other.getEnd_time();
        if (this$end_time == null ? other$end_time != null : !this$end_time.equals(other$end_time)) {
            return false;
        }
        final Object this$data_type = this.getData_type();
        final Object other$data_type = other.getData_type();
        if (this$data_type == null ? other$data_type != null : !this$data_type.equals(other$data_type)) {
            return false;
        }
        final Object this$source_id = this.getSource_id();
        final Object other$source_id = other.getSource_id();
        if (this$source_id == null ? other$source_id != null : !this$source_id.equals(other$source_id)) {
            return false;
        }
        final Object this$origin_data_path = this.getOrigin_data_path();
        final Object other$origin_data_path = other.getOrigin_data_path();
        if (this$origin_data_path == null ? other$origin_data_path != null
                : !this$origin_data_path.equals(other$origin_data_path)) {
            return false;
        }
        final Object this$algorithm_id = this.getAlgorithm_id();
        final Object other$algorithm_id = other.getAlgorithm_id();
        if (this$algorithm_id == null ? other$algorithm_id != null
                : !this$algorithm_id.equals(other$algorithm_id)) {
            return false;
        }
        final Object this$algorithm_name = this.getAlgorithm_name();
        final Object other$algorithm_name = other.getAlgorithm_name();
        if (this$algorithm_name == null ? other$algorithm_name != null
                : !this$algorithm_name.equals(other$algorithm_name)) {
            return false;
        }
        final Object this$process_data_path = this.getProcess_data_path();
        final Object other$process_data_path = other.getProcess_data_path();
        if (this$process_data_path == null ? other$process_data_path != null
                : !this$process_data_path.equals(other$process_data_path)) {
            return false;
        }
        // Reached only when all twelve fields have matched.
        return true;
    }

    /**
     * A subclass can override this to refuse equality with base-class instances; here any
     * ExperimentEntity is accepted.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof ExperimentEntity;
    }

    /**
     * Must cover exactly the fields that equals compares, so that equal instances always hash
     * alike; a field added to one method has to be added to the other.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        // Starts at 1 and folds in each field as result * 59 + hash, using 43 for null; int
        // overflow wraps silently. For example, id 5 gives 1*59+5 = 64, and a null device_id then
        // gives 64*59+43 = 3819.
        int result = 1;
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $device_id = this.getDevice_id();
        result = result * PRIME + ($device_id == null ? 43 : $device_id.hashCode());
        final Object $device_name = this.getDevice_name();
        result = result * PRIME + ($device_name == null ? 43 : $device_name.hashCode());
        final Object $experiment_name = this.getExperiment_name();
        result = result * PRIME + ($experiment_name == null ? 43 : $experiment_name.hashCode());
        final Object $start_time = this.getStart_time();
        result = result * PRIME + ($start_time == null ? 43 : $start_time.hashCode());
        final Object $end_time = this.getEnd_time();
        result = result * PRIME + ($end_time == null ? 43 : $end_time.hashCode());
        final Object $data_type = this.getData_type();
        result = result * PRIME + ($data_type == null ? 43 : $data_type.hashCode());
        final Object $source_id = this.getSource_id();
        result = result * PRIME + ($source_id == null ? 43 : $source_id.hashCode());
        final Object $origin_data_path = this.getOrigin_data_path();
        result = result * PRIME + ($origin_data_path == null ? 43 : $origin_data_path.hashCode());
        final Object $algorithm_id = this.getAlgorithm_id();
        result = result * PRIME + ($algorithm_id == null ? 43 : $algorithm_id.hashCode());
        final Object $algorithm_name = this.getAlgorithm_name();
        result = result * PRIME + ($algorithm_name == null ? 43 : $algorithm_name.hashCode());
        final Object $process_data_path = this.getProcess_data_path();
        result = result * PRIME + ($process_data_path == null ? 43 : $process_data_path.hashCode());
        return result;
    }


    /**
     * Prints every field through its getter. start_time and end_time use java.sql.Date's date-only
     * string form, and null fields print as null.
     */
    @Override
    public String toString() {
        return "ExperimentEntity(id=" + this.getId() + ", device_id=" + this.getDevice_id() + ", device_name="
                + this.getDevice_name() + ", experiment_name=" + this.getExperiment_name() + ", start_time="
                + this.getStart_time() + ", end_time=" + this.getEnd_time() + ", data_type=" + this.getData_type()
                + ", source_id=" + this.getSource_id() + ", origin_data_path=" + this.getOrigin_data_path()
                + ", algorithm_id=" + this.getAlgorithm_id() + ", algorithm_name=" + this.getAlgorithm_name()
                + ", process_data_path=" + this.getProcess_data_path() + ")";
    }
}
