/*
 * A hook that reloads a single namespace's properties in place of a full environment refresh.
 */
package com.drararix.framework.config.listener;

import com.drararix.framework.config.model.ConfigDTO;

public interface ILoadPropety {

    void loadProperty(ConfigDTO configDTO);

}
