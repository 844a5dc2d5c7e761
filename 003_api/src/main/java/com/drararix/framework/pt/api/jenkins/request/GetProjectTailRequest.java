/*
 * Request body of JenkinsApi, naming the project it is about.
 */
package com.drararix.framework.pt.api.jenkins.request;

import lombok.Data;

@Data
public class GetProjectTailRequest {

    private String project;

    private Integer buildNumber;
}
