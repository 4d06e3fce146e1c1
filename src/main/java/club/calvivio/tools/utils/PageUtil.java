package club.calvivio.tools.utils;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;

/**
 * 提供一些MYBATIS-PLUS 分页对象的特殊方法
 */
public class PageUtil {
    /**
     * 获取特定大小的Page分页对象
     * @param size 每页的大小
     * @param current 当前的页码，不能为null
     * @param <T> 分页记录的类型
     * @return Page<T>分页对象
     */
    public static <T> Page<T> getIPage(Long size, Integer current) {
        Page<T> page = new Page<>();
        // Page setters take primitive longs, so a null size or current throws NullPointerException
        // on unboxing.
        page.setSize(size);
        page.setCurrent(current);
        return page;
    }
}
