package club.calvivio.tools.valid;

/**
 * 更新验证组，在更新时，都必须把主键传过来，比如常用的比如主键id，就是userId，或者其他的
 */
public interface UpdateGroup {

}
