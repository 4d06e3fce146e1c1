package club.calvivio.tools.base;

import club.calvivio.tools.constant.Constant;
import club.calvivio.tools.utils.PageUtil;
import club.calvivio.tools.vo.ParameterVo;
import club.calvivio.tools.vo.ResponseVo;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;

import java.util.List;

/**
 * 基础Service类，提供一些基础操作，如增删改查等操作，针对{@link BaseModel}与{@link BaseBean}
 * @param <T> 继承了{@link BaseBean}的对象
 */
public interface IBaseService<T extends BaseBean> {
    /**
     * 获取自定义的QueryWrapper对象
     * @return QueryWrapper<T>对象，可以根据需要进行更改，以及进项自定义条件分页等。
     */
    default QueryWrapper<T> queryWrapper() {
        // Every ParameterVo-based query starts from this wrapper, so an override that adds
        // conditions applies them to all those overloads too.
        return new QueryWrapper<>();
    }

    /**
     * 返回一个{@link BaseModel}模型对象，此模型对象用以对数据库表进行操作
     * @return BaseModel对象，用于特殊情况下如需要自定义SQL等操作，可使用此接口
     */
    BaseModel<T> model();

    /**
     * 简单的插入，使用T的对象进行插入
     * @param bean 需要持久化的对象
     * @return ResponseVo 操作失败/操作成功
     */
    default ResponseVo<Boolean> add(T bean) {
        // An insert that affects no rows still returns an ok response with data false, so callers
        // must check data as well as the code.
        return ResponseVo.ok(model().insert(bean) == 1);
    }

    /**
     * 简单的对象修改，仅根据主键对数据库进行修改
     * @param bean 需要修改的对象，根据主键id，主键不能为null，否则响应参数错误
     * @return ResponseVo 参数错误/操作失败/操作成功
     */
    default ResponseVo<Boolean> edit(T bean) {
        // The id check comes first so a bean without an id never reaches updateById, and only then
        // is a non-success code returned.
        if (null == bean.getId()) {
            return ResponseVo.fail("\u53c2\u6570\u9519\u8bef");
        }
        // Zero rows updated, for example when no row has that id, gives ok with data false.
        return ResponseVo.ok(model().updateById(bean) == 1);
    }

    /**
     * 简单的根据主键删除数据库内容
     * @param id 需要删除的主键
     * @return ResponseVo 参数错误/操作失败/操作成功
     */
    default ResponseVo<Boolean> delete(Integer id) {
        if (null == id) {
            return ResponseVo.fail("\u53c2\u6570\u9519\u8bef");
        }
        // Deleting an id that does not exist gives ok with data false, not a failure.
        return ResponseVo.ok(model().deleteById(id) == 1);
    }

    /**
     * 根据主键id查找对象
     * @param id 需要查找的主键id
     * @return ResponseVo 参数错误/操作成功，查找到的对象
     */
    default ResponseVo<T> findById(Integer id) {
        if (null == id) {
            return ResponseVo.fail("\u53c2\u6570\u9519\u8bef");
        }
        // When no row matches, the response is ok with null data.
        return ResponseVo.ok(model().selectById(id));
    }

    /**
     * 将查询参数集合转换为QueryWrapper对象
     * @param parameters 查询参数的数组
     * @return QueryWrapper对象
     */
    default QueryWrapper<T> parameterVoToWrapper(ParameterVo[] parameters) {
        QueryWrapper<T> queryWrapper = queryWrapper();
        // A null array throws here, while an empty array leaves the wrapper without conditions, so
        // the query matches every row. Successive conditions are joined with AND.
        for (ParameterVo parameter : parameters) {
            // A parameter with a null action throws NullPointerException in this switch.
            switch (parameter.getAction()) {
                case EQ:
                    // The key is passed unchanged as the column name.
                    queryWrapper = queryWrapper.eq(parameter.getKey(), parameter.getValue());
                    break;
                case LIKE:
                    queryWrapper = queryWrapper.like(parameter.getKey(), parameter.getValue());
                    break;
                case NOT:
                    queryWrapper = queryWrapper.ne(parameter.getKey(), parameter.getValue());
                    break;
                // Any action other than the three above is treated as equality.
                default:
                    queryWrapper = queryWrapper.eq(parameter.getKey(), parameter.getValue());
                    break;
            }
        }
        return queryWrapper;
    }

    /**
     * 查询特定的分页条目，需要自行新增{@link QueryWrapper}对象查询
     * @param current 当前的页码
     * @param pageSize 每页的查询条目数量
     * @param queryWrapper 查询QueryWrapper对象，可自定义，详情请查看{@link QueryWrapper}相关信息
     * @return 返回分页对象
     */
    default IPage<T> selectListPage(Integer current, Long pageSize, QueryWrapper<T> queryWrapper) {
        // getIPage takes the page size first and the page number second, the reverse of this
        // method's parameter order.
        return model().selectPage(PageUtil.getIPage(pageSize, current), queryWrapper);
    }

    /**
     * 查询特定的分页条目，需要自行新增{@link QueryWrapper}对象查询
     * @param current 当前的页码
     * @param queryWrapper 查询QueryWrapper对象，可自定义，详情请查看{@link QueryWrapper}相关信息，注意这里使用了规定的页容量
     * @return 返回分页对象
     */
    default IPage<T> selectListPage(Integer current, QueryWrapper<T> queryWrapper) {
        return selectListPage(current, Constant.DEFAULT_PAGE_SIZE, queryWrapper);
    }

    /**
     * 查询特定查询条件的分页内容
     * @param current 当前的页码
     * @param pageSize 每页的查询条目数量
     * @param parameters 查询条件的数组，可以多个，请参照参数说明
     * @return 返回分页对象
     * @see ParameterVo
     */
    default IPage<T> selectListPage(Integer current, Long pageSize, ParameterVo... parameters) {
        return selectListPage(current, pageSize, parameterVoToWrapper(parameters));
    }

    /**
     * 查询特定查询条件的分页内容
     * @param current 当前的页码
     * @param parameters 查询条件的数组，可以多个，请参照参数说明，注意这里使用了规定的页容量
     * @return 返回分页对象
     * @see ParameterVo
     */
    default IPage<T> selectListPage(Integer current, ParameterVo... parameters) {
        return selectListPage(current, Constant.DEFAULT_PAGE_SIZE, parameters);
    }

    /**
     * 查询特定的分页条目，需要自行新增{@link QueryWrapper}对象查询，结果包装为响应对象
     * @param current 当前的页码
     * @param pageSize 每页的查询条目数量
     * @param queryWrapper 查询QueryWrapper对象，可自定义，详情请查看{@link QueryWrapper}相关信息
     * @return 返回分页对象
     */
    default ResponseVo<IPage<T>> find(Integer current, Long pageSize, QueryWrapper<T> queryWrapper) {
        return ResponseVo.ok(selectListPage(current, pageSize, queryWrapper));
    }

    /**
     * 查询特定的分页条目，需要自行新增{@link QueryWrapper}对象查询，结果包装为响应对象
     * @param current 当前的页码
     * @param queryWrapper 查询QueryWrapper对象，可自定义，详情请查看{@link QueryWrapper}相关信息，注意这里使用了规定的页容量
     * @return 返回分页对象
     */
    default ResponseVo<IPage<T>> find(Integer current, QueryWrapper<T> queryWrapper) {
        return find(current, Constant.DEFAULT_PAGE_SIZE, queryWrapper);
    }

    /**
     * 查询特定查询条件的分页内容，结果包装为响应对象
     * @param current 当前的页码
     * @param pageSize 每页的查询条目数量
     * @param parameters 查询条件的数组，可以多个，请参照参数说明
     * @return 返回分页对象
     * @see ParameterVo
     */
    default ResponseVo<IPage<T>> find(Integer current, Long pageSize, ParameterVo... parameters) {
        return ResponseVo.ok(selectListPage(current, pageSize, parameters));
    }

    /**
     * 查询特定查询条件的分页内容，结果包装为响应对象
     * @param current 当前的页码
     * @param parameters 查询条件的数组，可以多个，请参照参数说明，注意这里使用了规定的页容量
     * @return 返回分页对象
     * @see ParameterVo
     */
    default ResponseVo<IPage<T>> find(Integer current, ParameterVo... parameters) {
        // Calling find(current) with no parameters resolves here with an empty array, which
        // returns an unfiltered page.
        return find(current, Constant.DEFAULT_PAGE_SIZE, parameters);
    }

    /**
     * 查询所有满足特定条件的列表
     * @param queryWrapper 查询条件构造器，可参照{@link #queryWrapper()}，这里传入null，将进行全部数据的获取
     * @return 返回查找到的对象列表
     */
    default List<T> selectListAll(QueryWrapper<T> queryWrapper) {
        return model().selectList(queryWrapper);
    }

    /**
     * 查询所有满足特定条件的列表
     * @param parameters 查询条件的数组，可以多个，请参照参数说明
     * @return 返回查找到的对象列表
     * @see ParameterVo
     */
    default List<T> selectListAll(ParameterVo... parameters) {
        return selectListAll(parameterVoToWrapper(parameters));
    }

    /**
     * 查询所有满足特定条件的列表，结果包装为响应对象
     * @param queryWrapper 查询条件构造器，可参照{@link #queryWrapper()}，这里传入null，将进行全部数据的获取
     * @return 返回查找到的对象列表
     */
    default ResponseVo<List<T>> findAll(QueryWrapper<T> queryWrapper) {
        return ResponseVo.ok(selectListAll(queryWrapper));
    }

    /**
     * 查询所有满足特定条件的列表，结果包装为响应对象
     * @param parameters 查询条件的对象，可以数组形式直接传入，或传入对象，本身使用的时候间接也是传递数组
     * @return 返回查找到的对象列表
     * @see club.calvivio.tools.vo.ParameterVo
     */
    default ResponseVo<List<T>> findAll(ParameterVo... parameters) {
        return ResponseVo.ok(selectListAll(parameters));
    }

    /**
     * 进行查询
     * <p>
     * 注意需要保证查询出来的唯一性，否则会出错
     * @param queryWrapper 查询条件构造器，可参照{@link #queryWrapper()}
     * @return 返回查找到的对象
     */
    default T selectOne(QueryWrapper<T> queryWrapper) {
        // When nothing matches, null is returned, and the find wrappers report that as ok with
        // null data.
        return model().selectOne(queryWrapper);
    }

    /**
     * 查询所有满足特定条件的唯一条目
     * @param parameters 查询条件的数组，可以多个，请参照参数说明
     * @return 返回查找到的对象
     * @see ParameterVo
     */
    default T selectOne(ParameterVo... parameters) {
        return selectOne(parameterVoToWrapper(parameters));
    }

    /**
     * 进行查询
     * <p>
     * 注意需要保证查询出来的唯一性，否则会出错
     * @param queryWrapper 查询条件构造器，可参照{@link #queryWrapper()}
     * @return 返回查找到的对象
     */
    default ResponseVo<T> findOne(QueryWrapper<T> queryWrapper) {
        return ResponseVo.ok(selectOne(queryWrapper));
    }

    /**
     * 查询所有满足特定条件的唯一条目
     * <p>
     * 注意需要保证查询出来的唯一性，否则会出错
     * @param parameters 查询条件的数组，可以多个，请参照参数说明
     * @return 返回查找到的对象
     * @see ParameterVo
     */
    default ResponseVo<T> findOne(ParameterVo... parameters) {
        return ResponseVo.ok(selectOne(parameters));
    }
}
