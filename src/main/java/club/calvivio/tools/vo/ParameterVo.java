/*
 * Holds one query condition as a column name, a value and a SqlKeyword action, and offers only
 * getters, so it cannot change after construction.
 */
package club.calvivio.tools.vo;

import com.baomidou.mybatisplus.core.enums.SqlKeyword;

/**
 * 查询条件对象，由{@link club.calvivio.tools.base.IBaseService#parameterVoToWrapper}转换为QueryWrapper的条件
 */
public class ParameterVo {

    /**
     * 条件的列名
     */
    private String key;

    /**
     * Compared against the column; for LIKE the tests expect a substring match, so "o" matches
     * both Bob and Carol.
     */
    private Object value;

    /**
     * 条件的操作，EQ、LIKE、NOT，其他的操作按EQ处理
     */
    private SqlKeyword action;

    public ParameterVo(String key, Object value, SqlKeyword action) {
        this.key = key;
        this.value = value;
        this.action = action;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }

    public SqlKeyword getAction() {
        return action;
    }
}
