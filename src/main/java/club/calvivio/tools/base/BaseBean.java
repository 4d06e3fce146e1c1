/*
 * Gives every entity that extends it an Integer id mapped by MyBatis-Plus with IdType.AUTO, so the
 * database generates the key instead of the caller.
 */
package club.calvivio.tools.base;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;

/**
 * 实体对象的基本超类，{@link BaseModel}与{@link IBaseService}操作的对象都需要继承此类
 */
public class BaseBean {

    /**
     * 主键id，由数据库自增生成，插入后回写到对象上
     */
    @TableId(type = IdType.AUTO)
    private Integer id;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
