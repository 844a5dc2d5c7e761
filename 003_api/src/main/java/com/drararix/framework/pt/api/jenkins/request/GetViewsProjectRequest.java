/*
 * Request body of JenkinsApi, naming the view it is about.
 */
package com.drararix.framework.pt.api.jenkins.request;

import lombok.Data;

@Data
public class GetViewsProjectRequest {

    private String view;
}
