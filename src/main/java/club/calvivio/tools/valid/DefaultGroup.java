package club.calvivio.tools.valid;

/**
 * 保存数据时用到，用于验证数量，比如用户保存，就不用传值到userId字段
 */
public interface DefaultGroup {

}
