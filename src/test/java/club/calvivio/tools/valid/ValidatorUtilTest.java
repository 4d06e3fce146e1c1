/*
 * Checks that ValidatorUtil reports failures by property name and respects validation groups. With
 * no group, only DefaultGroup constraints are checked; naming a group checks that group alone.
 */
package club.calvivio.tools.valid;

import org.junit.jupiter.api.Test;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ValidatorUtilTest {

    /**
     * Each field carries a constraint in a different group. note's NotBlank has no group, so it
     * belongs to the Bean Validation Default group and is never reported by these calls.
     */
    static class Account {
        @NotNull(groups = UpdateGroup.class)
        Integer id;
        @NotBlank(groups = DefaultGroup.class)
        String name;
        @NotBlank(groups = LoginGroup.class)
        String password;
        @NotBlank
        String note;
    }

    private static List<String> properties(List<ValidateBean> errors) {
        return errors.stream().map(ValidateBean::getProperty).collect(Collectors.toList());
    }

    @Test
    void validatesByGroup() {
        Account empty = new Account();
        // An empty Account fails only name when no group is given, only id for UpdateGroup, and
        // only password for LoginGroup.
        assertEquals(Collections.singletonList("name"), properties(ValidatorUtil.validate(empty)));
        assertEquals(Collections.singletonList("id"), properties(ValidatorUtil.validate(empty, UpdateGroup.class)));
        assertEquals(Collections.singletonList("password"), properties(ValidatorUtil.validate(empty, LoginGroup.class)));
        assertNotNull(ValidatorUtil.validate(empty).get(0).getMessage());

        Account valid = new Account();
        valid.name = "Alice";
        assertTrue(ValidatorUtil.validate(valid).isEmpty());
    }

    @Test
    void validatesOneProperty() {
        Account account = new Account();
        assertEquals(Collections.singletonList("name"), properties(ValidatorUtil.validateProperty(account, "name")));
        // validateProperty also checks DefaultGroup when no group is given, so password passes
        // until LoginGroup is named.
        assertTrue(ValidatorUtil.validateProperty(account, "password").isEmpty());
        assertEquals(Collections.singletonList("password"),
                properties(ValidatorUtil.validateProperty(account, "password", LoginGroup.class)));

        // validateValue checks a candidate value without any instance, and a single space fails
        // NotBlank.
        assertEquals(Collections.singletonList("name"),
                properties(ValidatorUtil.validateValue(Account.class, "name", " ", DefaultGroup.class)));
        assertTrue(ValidatorUtil.validateValue(Account.class, "name", "Bob", DefaultGroup.class).isEmpty());
    }
}
