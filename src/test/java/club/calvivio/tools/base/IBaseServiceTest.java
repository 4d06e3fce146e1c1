/*
 * Exercises the generic service through the example PersonService against a fresh in-memory H2
 * database for each test method. It covers add, edit, delete and findById, then ParameterVo and
 * raw QueryWrapper conditions, then paging. Because every test gets its own database, rows
 * inserted in one test never change another test's ids or totals.
 */
package club.calvivio.tools.base;

import club.calvivio.tools.constant.Constant;
import club.calvivio.tools.enums.ExceptionCode;
import club.calvivio.tools.example.Example;
import club.calvivio.tools.example.Example.Person;
import club.calvivio.tools.vo.ParameterVo;
import club.calvivio.tools.vo.ResponseVo;

import com.baomidou.mybatisplus.core.enums.SqlKeyword;
import com.baomidou.mybatisplus.core.metadata.IPage;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class IBaseServiceTest {

    /**
     * Appended to the database name and incremented on every setUp, giving names such as test0 and
     * test1, so each test starts with an empty person table whose ids begin at 1.
     */
    private static int databases;

    private Example.PersonService service;

    @BeforeEach
    void setUp() throws Exception {
        service = Example.service("test" + databases++);
    }

    /**
     * Inserts one Person per name in argument order, so on a fresh database the first name gets id
     * 1, the next id 2, and so on.
     */
    private void add(String... names) {
        for (String name : names) {
            service.add(new Person(name));
        }
    }

    private static List<String> names(List<Person> people) {
        return people.stream().map(Person::getName).collect(Collectors.toList());
    }

    @Test
    void crudByIdAndParameterErrors() {
        Person person = new Person("Alice");
        assertTrue(service.add(person).getData());
        // add is expected to write the generated key back onto the same object that was passed in.
        assertNotNull(person.getId());
        assertEquals("Alice", service.findById(person.getId()).getData().getName());

        person.setName("Alicia");
        assertTrue(service.edit(person).getData());
        assertEquals("Alicia", service.findById(person.getId()).getData().getName());

        assertTrue(service.delete(person.getId()).getData());
        // After a delete, findById still reports NO_ERROR with null data, so a missing row counts
        // as success rather than failure.
        ResponseVo<Person> gone = service.findById(person.getId());
        assertEquals(ExceptionCode.NO_ERROR.getCode(), gone.getCode());
        assertNull(gone.getData());

        // Editing a Person that has no id, and deleting or finding with a null id, are each
        // expected to return an OPTION_ERROR response instead of throwing.
        Integer error = ExceptionCode.OPTION_ERROR.getCode();
        assertEquals(error, service.edit(new Person("Bob")).getCode());
        assertEquals(error, service.delete(null).getCode());
        assertEquals(error, service.findById(null).getCode());
    }

    @Test
    void conditions() {
        // Inserted in this order, so Alice, Bob and Carol get ids 1, 2 and 3, and the results come
        // back in that order.
        add("Alice", "Bob", "Carol");
        assertEquals(Arrays.asList("Bob"),
                names(service.findAll(new ParameterVo("name", "Bob", SqlKeyword.EQ)).getData()));
        assertEquals(Arrays.asList("Bob", "Carol"),
                names(service.findAll(new ParameterVo("name", "o", SqlKeyword.LIKE)).getData()));
        // NOT is checked as not-equal, so it returns every name except Alice.
        assertEquals(Arrays.asList("Bob", "Carol"),
                names(service.findAll(new ParameterVo("name", "Alice", SqlKeyword.NOT)).getData()));
        assertEquals("Carol", service.findOne(new ParameterVo("name", "Carol", SqlKeyword.EQ)).getData().getName());
        // Any other action acts as equality: id GT 1 would give two rows, id = 1 gives Alice.
        assertEquals("Alice", service.findOne(new ParameterVo("id", 1, SqlKeyword.GT)).getData().getName());
        // Conditions are joined with AND.
        assertTrue(service.findAll(new ParameterVo("name", "o", SqlKeyword.LIKE),
                new ParameterVo("name", "Bob", SqlKeyword.NOT), new ParameterVo("name", "Carol", SqlKeyword.NOT))
                .getData().isEmpty());

        // A QueryWrapper built from queryWrapper() can be passed in place of ParameterVo objects.
        assertEquals(Arrays.asList("Alice"),
                names(service.findAll(service.queryWrapper().eq("name", "Alice")).getData()));
        assertEquals("Bob", service.findOne(service.queryWrapper().like("name", "ob")).getData().getName());
    }

    @Test
    void paging() {
        // Eleven rows, a to k, are inserted in id order, which the expected page contents rely on.
        add("a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k");
        // Page 2 with size 3 skips a, b and c and returns d, e and f, while the total still counts
        // all 11 rows.
        IPage<Person> page = service.find(2, 3L).getData();
        assertEquals(Arrays.asList("d", "e", "f"), names(page.getRecords()));
        assertEquals(11, page.getTotal());

        // The one-argument find uses Constant.DEFAULT_PAGE_SIZE, so this assertion holds only
        // while that constant is at most 11.
        IPage<Person> defaultSize = service.find(1).getData();
        assertEquals(Constant.DEFAULT_PAGE_SIZE.intValue(), defaultSize.getRecords().size());
        assertEquals(11, defaultSize.getTotal());

        // The wrapper filters both the records and the total: excluding a leaves 10 rows, and the
        // first page of size 2 holds b and c.
        IPage<Person> filtered = service.find(1, 2L, service.queryWrapper().ne("name", "a")).getData();
        assertEquals(Arrays.asList("b", "c"), names(filtered.getRecords()));
        assertEquals(10, filtered.getTotal());
    }
}
