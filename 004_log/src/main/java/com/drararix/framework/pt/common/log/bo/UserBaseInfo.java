package com.drararix.framework.pt.common.log.bo;

import com.drararix.commons.core.base.AbstractBase;

/**
 * The type User base info.
 *
 */
public class UserBaseInfo extends AbstractBase {

}
