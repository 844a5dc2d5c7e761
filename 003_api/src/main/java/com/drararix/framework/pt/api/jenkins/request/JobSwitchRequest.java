/*
 * Request body of JenkinsApi, naming the project it is about.
 */
package com.drararix.framework.pt.api.jenkins.request;

import lombok.Data;

@Data
public class JobSwitchRequest {

    private String project;

    /**
     * build or stop.
     */
    private String action;
}
