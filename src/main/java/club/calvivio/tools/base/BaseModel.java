package club.calvivio.tools.base;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * 模型数据源的基本超类
 *
 * @param <T> 继承了{@link BaseBean}的对象
 */
public interface BaseModel<T extends BaseBean> extends BaseMapper<T> {
}
