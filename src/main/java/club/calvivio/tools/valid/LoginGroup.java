/*
 * Marker interface with no members, serving as the login validation group.
 */
package club.calvivio.tools.valid;

public interface LoginGroup {
    /**
     * 登录验证组
     */
}
