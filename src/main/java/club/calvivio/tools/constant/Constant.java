/*
 * Shared constants for parameter errors, default page size and token name.
 */
package club.calvivio.tools.constant;

public interface Constant {

    String   PARAMETER_ERROR_MSG = "参数异常";
    Long     DEFAULT_PAGE_SIZE   = 10L;
    String   TOKEN_NAME          = "x-access-token";

}
