/*
 * Checks that the login log type resolves to the login DTO's class name and to its index name.
 */
package com.drararix.framework.pt.common.log.constant;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.drararix.framework.pt.common.log.dto.SharedLoginLogDTO;

import org.junit.jupiter.api.Test;

class LogTypeEnumTest {

    @Test
    void looksUpTheLogTypeOfALoginLog() {
        LogTypeEnum login = LogTypeEnum.getByType("login");
        assertEquals(SharedLoginLogDTO.class.getName(), login.getClassName());
        assertEquals("shared_login_index", login.getIndexName());
        // An empty or unknown type yields null rather than an exception.
        assertNull(LogTypeEnum.getByType(""));
        assertNull(LogTypeEnum.getByType("logout"));
    }
}
