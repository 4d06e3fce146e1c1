/*
 * Shows the library in use without Spring. It builds a MyBatis-Plus session over an in-memory H2
 * database and defines a Person entity, its mapper interface, and a service that does nothing but
 * supply that mapper. main then runs validation, add, lookup, edit, conditional queries, paging
 * and delete, printing each response. service must run first because it creates the person table
 * the mapper queries, and the tests call it with a new database name each time.
 */
package club.calvivio.tools.example;

import club.calvivio.tools.base.BaseBean;
import club.calvivio.tools.base.BaseModel;
import club.calvivio.tools.base.IBaseService;
import club.calvivio.tools.valid.DefaultGroup;
import club.calvivio.tools.valid.ValidateBean;
import club.calvivio.tools.valid.ValidatorUtil;
import club.calvivio.tools.vo.ParameterVo;
import club.calvivio.tools.vo.ResponseVo;

import com.baomidou.mybatisplus.annotation.DbType;
import com.baomidou.mybatisplus.core.MybatisConfiguration;
import com.baomidou.mybatisplus.core.MybatisSqlSessionFactoryBuilder;
import com.baomidou.mybatisplus.core.enums.SqlKeyword;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.MybatisPlusInterceptor;
import com.baomidou.mybatisplus.extension.plugins.inner.PaginationInnerInterceptor;
import org.apache.ibatis.datasource.pooled.PooledDataSource;
import org.apache.ibatis.mapping.Environment;
import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.transaction.jdbc.JdbcTransactionFactory;

import javax.validation.constraints.NotBlank;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 示例：作为本库的调用方，在内存H2数据库上使用IBaseService的各项操作
 */
public class Example {

    /**
     * Entity for the person table; name must be non-blank under DefaultGroup, which is the group
     * ValidatorUtil.validate checks when no group is given, as ValidatorUtilTest expects.
     */
    public static class Person extends BaseBean {

        @NotBlank(groups = DefaultGroup.class)
        private String name;

        /**
         * The no-argument constructor lets MyBatis instantiate a Person when it maps a result row.
         */
        public Person() {
        }

        public Person(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return "Person{id=" + getId() + ", name=" + name + "}";
        }
    }

    /**
     * Mapper interface registered with the configuration in service, which then hands out an
     * implementation through getMapper.
     */
    public interface PersonModel extends BaseModel<Person> {
    }

    /**
     * Every operation the tests and main call comes from IBaseService's default methods; this
     * class only gives them the mapper through model().
     */
    public static class PersonService implements IBaseService<Person> {

        private final PersonModel model;

        public PersonService(PersonModel model) {
            this.model = model;
        }

        @Override
        public BaseModel<Person> model() {
            return model;
        }
    }

    /**
     * 不使用Spring，在一个新的内存H2数据库上配置MyBatis-Plus（含分页插件），并创建person表
     * @param database 内存数据库的名称
     * @return 使用此数据库的PersonService
     */
    public static PersonService service(String database) throws SQLException {
        // DB_CLOSE_DELAY=-1 keeps the in-memory database alive after its last connection closes,
        // so the pool can reconnect without losing the person table.
        PooledDataSource dataSource = new PooledDataSource("org.h2.Driver",
                "jdbc:h2:mem:" + database + ";DB_CLOSE_DELAY=-1", "sa", "");
        MybatisConfiguration configuration = new MybatisConfiguration(
                new Environment(database, new JdbcTransactionFactory(), dataSource));
        // The pagination interceptor for H2 is what limits page queries and counts their totals
        // for the find overloads.
        MybatisPlusInterceptor interceptor = new MybatisPlusInterceptor();
        interceptor.addInnerInterceptor(new PaginationInnerInterceptor(DbType.H2));
        configuration.addInterceptor(interceptor);
        // Registers PersonModel so that getMapper below can return an implementation of it.
        configuration.addMapper(PersonModel.class);
        // openSession(true) turns on auto-commit, so each service call takes effect without an
        // explicit commit; this single session backs the returned service.
        SqlSession session = new MybatisSqlSessionFactoryBuilder().build(configuration).openSession(true);
        // Creates the table on the session's own connection; try-with-resources closes only the
        // statement, not the connection. The AUTO_INCREMENT id matches the IdType.AUTO mapping on
        // BaseBean.
        try (Statement statement = session.getConnection().createStatement()) {
            statement.execute("CREATE TABLE person (id INT AUTO_INCREMENT PRIMARY KEY, name VARCHAR(255))");
        }
        return new PersonService(session.getMapper(PersonModel.class));
    }

    /**
     * Prints one response on a single line, replacing page data with its records and total so that
     * paged results show their rows and row count.
     */
    private static void print(String job, ResponseVo<?> response) {
        Object data = response.getData();
        if (data instanceof IPage) {
            IPage<?> page = (IPage<?>) data;
            data = page.getRecords() + " total=" + page.getTotal();
        }
        System.out.println(job + ": code=" + response.getCode() + " message=" + response.getMessage() + " data=" + data);
    }

    public static void main(String[] args) throws SQLException {
        // Names come from the command line, or else from four defaults, of which the empty one
        // fails NotBlank and is skipped.
        List<String> names = args.length > 0 ? Arrays.asList(args) : Arrays.asList("Alice", "Bob", "Carol", "");
        PersonService service = service("example");

        // 1. 验证后新增，未通过验证的不新增
        List<Person> added = new ArrayList<>();
        for (String name : names) {
            Person person = new Person(name);
            // Only a person with no validation errors is added and kept, so added can be shorter
            // than names.
            List<ValidateBean> errors = ValidatorUtil.validate(person);
            for (ValidateBean error : errors) {
                System.out.println("validate '" + name + "': " + error.getProperty() + " " + error.getMessage());
            }
            if (errors.isEmpty()) {
                print("add " + name, service.add(person));
                added.add(person);
            }
        }
        // Stops here if nothing was added, because first and last below each need at least one
        // element.
        if (added.isEmpty()) {
            System.out.println("no name passed validation");
            return;
        }
        Person first = added.get(0);
        Person last = added.get(added.size() - 1);

        // 2. 主键查找与修改
        print("findById(" + first.getId() + ")", service.findById(first.getId()));
        // Uppercases the name on the stored object, and edit then writes it back under its id.
        first.setName(first.getName().toUpperCase());
        print("edit " + first, service.edit(first));
        // A new Person has no id, so this edit prints the failure response that the service test
        // expects as OPTION_ERROR.
        print("edit without id", service.edit(new Person("nobody")));

        // 3. 条件查询
        String letter = last.getName().substring(0, 1);
        print("findAll name LIKE " + letter, service.findAll(new ParameterVo("name", letter, SqlKeyword.LIKE)));
        print("findOne id EQ " + last.getId(), service.findOne(new ParameterVo("id", last.getId(), SqlKeyword.EQ)));
        print("findAll name NOT " + first.getName(), service.findAll(new ParameterVo("name", first.getName(), SqlKeyword.NOT)));

        // 4. 分页
        print("find(1, 2)", service.find(1, 2L));
        print("find(1)", service.find(1));

        // 5. 删除
        print("delete(" + first.getId() + ")", service.delete(first.getId()));
        // Looking up the id just deleted prints a success response with null data.
        print("findById(" + first.getId() + ")", service.findById(first.getId()));
    }
}
