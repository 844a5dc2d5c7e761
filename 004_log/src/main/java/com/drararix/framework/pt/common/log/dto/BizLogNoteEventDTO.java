/*
 * Carries one business log entry: who acted, on whom and on what, the values before and after,
 * exception text, and request details such as client IP and path. An instance is either built in
 * one chain through code() and the nested Builder, whose build() copies each builder field into a
 * new DTO, or created empty and filled through setters. A few bookkeeping fields can only be
 * filled through setters. Nothing is validated or defaulted, so any field not given a value stays
 * null.
 */
package com.drararix.framework.pt.common.log.dto;

import com.drararix.commons.core.base.AbstractBase;

import java.io.Serializable;
import java.time.LocalDate;
import java.time.LocalDateTime;

import org.apache.commons.lang3.exception.ExceptionUtils;

/**
 * Serializable, but base, originalValue and modifiedValue are typed AbstractBase and Object. Java
 * serialization of an instance therefore throws NotSerializableException when any of them holds an
 * object whose class is not Serializable.
 */
public class BizLogNoteEventDTO implements Serializable {
    /**
     * gmtCreate, gmtModified, serviceName and traceId have no Builder method, so an instance from
     * build() has them null until the matching setter runs.
     */
    private LocalDateTime gmtCreate;
    private LocalDateTime gmtModified;
    private String serviceName;

    /**
     * 跟进请求的路径
     */
    private String traceId;
    /**
     * Stored as the reference passed to base() or setBase(), not a copy, so later changes to that
     * object show through here.
     */
    private AbstractBase base;
    private String operator;
    /**
     * cid and eid can be set together through cidAndEid or separately through cid() and eid().
     * Nothing checks that both are present.
     */
    private Long cid;
    private Long uid;
    private Integer eid;
    private Integer did;
    //操作的员工
    private String operand;
    //操作的工号
    private String operandJobNumber;
    //被操作的人员cid
    private Long operandCid;
    //被操作的人员eid
    private Integer operandEid;
    //被操作的人员did
    private Integer operandDid;
    //被操作的人员uid
    private Long operandUid;

    private String operationObject;

    /**
     * originalValue and modifiedValue are untyped Objects, while originalVO and modifiedVO are
     * Strings. The builder stores each as given and never derives one from the other, so a caller
     * that sets only the Object form leaves the String form null.
     */
    private Object originalValue;
    private String originalVO;
    private Object modifiedValue;
    private String modifiedVO;
    private String memo;
    /**
     * Holds either a caller-supplied string or, through Builder.ex(Throwable), the stack trace
     * text that ExceptionUtils.getStackTrace produces.
     */
    private String ex;
    /**
     * A date without a time, kept apart from operationTime. Neither is filled automatically, so
     * operationTime stays null unless the caller sets it.
     */
    private LocalDate changeDate;
    private String operationType;
    private String operationFunction;
    private LocalDateTime operationTime;
    private String context;
    private String operationPath;
    //客户端ip
    private String clientIp;
    //报文来源
    private String source;
    //应用终端
    private String applicationType;
    //操作结果
    private String statusCode;
    //执行结果
    private String executeResult;
    //操作员工工号
    private String jobNumber;
    /**
     * Leaves every field null, for filling through the setters below instead of the builder.
     */
    public BizLogNoteEventDTO() {
    }

    /**
     * Private, so it is reached only through Builder.build(). It copies the builder fields one by
     * one, so a field added to both classes must also be copied here, or its builder value is
     * silently dropped.
     */
    private BizLogNoteEventDTO(Builder builder) {
        base = builder.base;
        cid = builder.cid;
        eid = builder.eid;
        uid = builder.uid;
        did = builder.did;
        operator = builder.operator;
        operand = builder.operand;
        operandCid = builder.operandCid;
        operandEid = builder.operandEid;
        operandDid = builder.operandDid;
        operandUid = builder.operandUid;
        modifiedValue = builder.modifiedValue;
        originalValue = builder.originalValue;
        memo = builder.memo;
        this.ex = builder.ex;
        this.originalVO = builder.originalVO;
        this.modifiedVO = builder.modifiedVO;
        this.changeDate = builder.changeDate;
        this.operationType = builder.operationType;
        this.operationObject = builder.operationObject;
        this.operationTime = builder.operationTime;
        this.operationFunction = builder.operationFunction;
        this.operandJobNumber = builder.operandJobNumber;
        this.context = builder.context;
        this.operationPath = builder.operationPath;
        this.clientIp = builder.clientIp;
        this.source = builder.source;
        this.applicationType = builder.applicationType;
        this.statusCode = builder.statusCode;
        this.executeResult = builder.executeResult;
        this.jobNumber = builder.jobNumber;
    }

    /**
     * Starts a builder chain, for example code().operator(name).cidAndEid(1L, 2).ex(e).build().
     * Each call returns a fresh Builder with all fields null.
     */
    public static Builder code() {
        return new Builder();
    }

    /**
     * Mutable accumulator: every method assigns one field and returns this, so calls chain in any
     * order. A later call for the same field overwrites an earlier one.
     */
    public final static class Builder {
        private AbstractBase base;
        private String operator;
        private Long cid;
        private Integer did;
        private Long uid;
        private Integer eid;
        private String operand;
        private String operandJobNumber;
        private Long operandCid;
        private Integer operandEid;
        private Integer operandDid;
        private Long operandUid;
        private Object originalValue;
        private Object modifiedValue;
        private String memo;
        private String ex;
        private LocalDate changeDate;
        private LocalDateTime operationTime;
        private String operationFunction;
        private String operationType;
        private String context;
        private String operationPath;
        private String originalVO;
        private String modifiedVO;

        private String operationObject;
        /**
         * ip, 业务来源，终端类型
         */
        private String clientIp;
        //报文来源
        private String source;
        //应用终端
        private String applicationType;
        //操作结果
        private String statusCode;
        //执行结果
        private String executeResult;
        //操作员工工号
        private String jobNumber;


        public Builder base(AbstractBase base) {
            this.base = base;
            return this;
        }

        public Builder changeDate(LocalDate changeDate) {
            this.changeDate = changeDate;
            return this;
        }

        public Builder operationType(String operationType) {
            this.operationType = operationType;
            return this;
        }

        public Builder operationFunction(String operationFunction) {
            this.operationFunction = operationFunction;
            return this;
        }

        public Builder operationTime(LocalDateTime operationTime) {
            this.operationTime = operationTime;
            return this;
        }

        /**
         * Sets both ids in one call; a null argument is stored as null and replaces any value set
         * earlier through cid() or eid().
         */
        public Builder cidAndEid(Long cid, Integer eid) {
            this.cid = cid;
            this.eid = eid;
            return this;
        }

        public Builder cid(Long cid) {
            this.cid = cid;
            return this;
        }

        public Builder uid(Long uid) {
            this.uid = uid;
            return this;
        }

        public Builder eid(Integer eid) {
            this.eid = eid;
            return this;
        }

        public Builder did(Integer did) {
            this.did = did;
            return this;
        }

        /**
         * 设置被操作者的cid和eid, cid和eid的设置必须配对出现
         */
        public Builder operandCidEid(Long operandCid, Integer operandEid) {
            // The pairing rule in the Javadoc above is not enforced: operandCid() and operandEid()
            // still set each half alone, and null arguments are stored as given.
            this.operandCid = operandCid;
            this.operandEid = operandEid;
            return this;
        }

        public Builder operationObject(String operationObject) {
            this.operationObject = operationObject;
            return this;
        }

        public Builder operandCid(Long operandCid) {
            this.operandCid = operandCid;
            return this;
        }

        public Builder operandEid(Integer operandEid) {
            this.operandEid = operandEid;
            return this;
        }

        public Builder operandDid(Integer operandDid) {
            this.operandDid = operandDid;
            return this;
        }

        public Builder operandUid(Long operandUid) {
            this.operandUid = operandUid;
            return this;
        }

        public Builder operand(String operand) {
            this.operand = operand;
            return this;
        }

        public Builder operandJobNumber(String operandJobNumber) {
            this.operandJobNumber = operandJobNumber;
            return this;
        }

        public Builder operator(String operator) {
            this.operator = operator;
            return this;
        }

        public Builder originalValue(Object originalValue) {
            this.originalValue = originalValue;
            return this;
        }

        public Builder modifiedValue(Object modifiedValue) {
            this.modifiedValue = modifiedValue;
            return this;
        }

        public Builder originalVO(String originalVO) {
            this.originalVO = originalVO;
            return this;
        }

        public Builder modifiedVO(String modifiedVO) {
            this.modifiedVO = modifiedVO;
            return this;
        }

        /**
         * ex(String) and ex(Throwable) write the same field, so whichever overload runs last wins.
         */
        public Builder ex(String ex) {
            this.ex = ex;
            return this;
        }

        public Builder memo(String memo) {
            this.memo = memo;
            return this;
        }

        public Builder operationPath(String operationPath) {
            this.operationPath = operationPath;
            return this;
        }

        /**
         * Turns the throwable into text at call time, so the value is fixed here. For an exception
         * wrapped in another, the text shows both traces, with the cause under a "Caused by" line.
         */
        public Builder ex(Throwable throwable) {
            this.ex = ExceptionUtils.getStackTrace(throwable);
            return this;
        }

        public Builder context(String context) {
            this.context = context;
            return this;
        }

        public Builder clientIp(String clientIp) {
            this.clientIp = clientIp;
            return this;
        }

        public Builder source(String source) {
            this.source = source;
            return this;
        }

        public Builder applicationType(String applicationType) {
            this.applicationType = applicationType;
            return this;
        }

        public Builder statusCode(String statusCode) {
            this.statusCode = statusCode;
            return this;
        }

        public Builder executeResult(String executeResult) {
            this.executeResult = executeResult;
            return this;
        }

        public Builder jobNumber(String jobNumber) {
            this.jobNumber = jobNumber;
            return this;
        }

        /**
         * Each call makes a new DTO from the builder's current state, so one builder can yield
         * several DTOs. Those DTOs share the same base, originalValue and modifiedValue
         * references.
         */
        public BizLogNoteEventDTO build() {
            return new BizLogNoteEventDTO(this);
        }

    }

    /**
     * The accessors below neither copy nor check their values. Changing a mutable object obtained
     * from getBase, getOriginalValue or getModifiedValue changes the object this DTO holds.
     */
    public LocalDateTime getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(LocalDateTime gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public String getTraceId() {
        return traceId;
    }

    /**
     * The only way to fill traceId, since the builder has no method for it.
     */
    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public AbstractBase getBase() {
        return base;
    }

    public void setBase(AbstractBase base) {
        this.base = base;
    }

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public Long getCid() {
        return cid;
    }

    public void setCid(Long cid) {
        this.cid = cid;
    }

    public Integer getEid() {
        return eid;
    }

    public void setEid(Integer eid) {
        this.eid = eid;
    }

    public String getOperand() {
        return operand;
    }

    public void setOperand(String operand) {
        this.operand = operand;
    }

    public String getServiceName() {
        return serviceName;
    }

    /**
     * Like traceId, serviceName is filled only through this setter.
     */
    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public Object getOriginalValue() {
        return originalValue;
    }

    public void setOriginalValue(Object originalValue) {
        this.originalValue = originalValue;
    }

    public Object getModifiedValue() {
        return modifiedValue;
    }

    public void setModifiedValue(Object modifiedValue) {
        this.modifiedValue = modifiedValue;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * Returns the stored string as is; when it came from ex(Throwable) it is a multi-line stack
     * trace.
     */
    public String getEx() {
        return ex;
    }

    public void setEx(String ex) {
        this.ex = ex;
    }

    public LocalDate getChangeDate() {
        return changeDate;
    }

    public void setChangeDate(LocalDate changeDate) {
        this.changeDate = changeDate;
    }

    public String getOperationType() {
        return operationType;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public LocalDateTime getGmtModified() {
        return gmtModified;
    }

    /**
     * Only this setter fills gmtModified; nothing updates it when other fields change.
     */
    public void setGmtModified(LocalDateTime gmtModified) {
        this.gmtModified = gmtModified;
    }

    public Integer getDid() {
        return did;
    }

    public void setDid(Integer did) {
        this.did = did;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public Long getOperandCid() {
        return operandCid;
    }

    public void setOperandCid(Long operandCid) {
        this.operandCid = operandCid;
    }

    public Integer getOperandEid() {
        return operandEid;
    }

    public void setOperandEid(Integer operandEid) {
        this.operandEid = operandEid;
    }

    public Integer getOperandDid() {
        return operandDid;
    }

    public void setOperandDid(Integer operandDid) {
        this.operandDid = operandDid;
    }

    public Long getOperandUid() {
        return operandUid;
    }

    public void setOperandUid(Long operandUid) {
        this.operandUid = operandUid;
    }

    public String getOperandJobNumber() {
        return operandJobNumber;
    }

    public void setOperandJobNumber(String operandJobNumber) {
        this.operandJobNumber = operandJobNumber;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getOperationPath() {
        return operationPath;
    }

    public void setOperationPath(String operationPath) {
        this.operationPath = operationPath;
    }

    public String getOriginalVO() {
        return originalVO;
    }

    public void setOriginalVO(String originalVO) {
        this.originalVO = originalVO;
    }

    public String getModifiedVO() {
        return modifiedVO;
    }

    public void setModifiedVO(String modifiedVO) {
        this.modifiedVO = modifiedVO;
    }

    public String getOperationFunction() {
        return operationFunction;
    }

    public void setOperationFunction(String operationFunction) {
        this.operationFunction = operationFunction;
    }

    public LocalDateTime getOperationTime() {
        return operationTime;
    }

    public void setOperationTime(LocalDateTime operationTime) {
        this.operationTime = operationTime;
    }

    public String getOperationObject() {
        return operationObject;
    }

    public void setOperationObject(String operationObject) {
        this.operationObject = operationObject;
    }

    public String getClientIp() {
        return clientIp;
    }

    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getApplicationType() {
        return applicationType;
    }

    public void setApplicationType(String applicationType) {
        this.applicationType = applicationType;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getExecuteResult() {
        return executeResult;
    }

    public void setExecuteResult(String executeResult) {
        this.executeResult = executeResult;
    }

    /**
     * Independent of operandJobNumber: setting one never touches the other.
     */
    public String getJobNumber() {
        return jobNumber;
    }

    public void setJobNumber(String jobNumber) {
        this.jobNumber = jobNumber;
    }
}
