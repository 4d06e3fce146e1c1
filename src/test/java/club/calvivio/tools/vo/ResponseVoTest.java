/*
 * Checks how ResponseVo and its short alias R set code, message and data. ok uses the success
 * code, and fail uses the failure code with no data. A null code given to the constructor falls
 * back to the failure code, while an explicit code such as 7 is kept.
 */
package club.calvivio.tools.vo;

import club.calvivio.tools.enums.ExceptionCode;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class ResponseVoTest {

    @Test
    void okFailAndNullCode() {
        ResponseVo<String> ok = ResponseVo.ok("data");
        assertEquals(ExceptionCode.NO_ERROR.getCode(), ok.getCode());
        assertEquals("data", ok.getData());

        // fail puts its argument in the message, not in the data.
        ResponseVo<String> fail = ResponseVo.fail("wrong");
        assertEquals(ExceptionCode.OPTION_ERROR.getCode(), fail.getCode());
        assertEquals("wrong", fail.getMessage());
        assertNull(fail.getData());
        assertNotEquals(ok.getCode(), fail.getCode());

        assertEquals(ExceptionCode.OPTION_ERROR.getCode(), new ResponseVo<>(null, "wrong").getCode());
        assertEquals(Integer.valueOf(7), new ResponseVo<>(7, "wrong").getCode());

        // R is the same response under a short name.
        assertEquals("data", R.ok("data").getData());
        assertEquals(ExceptionCode.NO_ERROR.getCode(), R.ok().getCode());
        assertEquals(ExceptionCode.OPTION_ERROR.getCode(), R.fail("wrong").getCode());
        assertEquals(ExceptionCode.OPTION_ERROR.getCode(), new R<>(null, "wrong").getCode());
    }
}
