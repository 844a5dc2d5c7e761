/*
 * Lists the six task states, each pairing a display name with a lowercase code string such as
 * "running". getEnum maps a code back to its constant, and isExec picks out the states that are
 * still pending or running.
 */
package com.drararix.framework.pt.api.cal.commons;

public enum TaskStatusEnum {
    NEW("新建", "new"),
    RUNNING("执行中", "running"),
    WAIT("等待", "wait"),
    PAUSE("暂停", "pause"),
    FINISH("完成", "finish"),
    CANCEL("取消", "cancel"),
    ;

    private String name;
    private String code;

    TaskStatusEnum(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Scans values() in order and compares each constant's code to the argument. An unknown code
     * or a null argument returns null.
     */
    public static TaskStatusEnum getEnum(String code) {
        TaskStatusEnum[] taskStatusEnums = TaskStatusEnum.values();
        for (TaskStatusEnum taskStatusEnum:taskStatusEnums){
            if(taskStatusEnum.getCode().equals(code)){
                return taskStatusEnum;
            }
        }
        return null;
    }
    /**
     * Returns true only for "new", "wait" and "running". For example, isExec("pause") is false.
     */
    public static boolean isExec(String value){
        return NEW.getCode().equals(value)||WAIT.getCode().equals(value)||RUNNING.getCode().equals(value);
    }
}
