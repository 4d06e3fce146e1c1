/*
 * Runs Bean Validation constraints through one shared validator and turns each violation into a
 * ValidateBean of property path and message. The whole-bean and single-property overloads without
 * a group use DefaultGroup, which extends no other group, so they check only constraints assigned
 * to DefaultGroup. validateValue checks a candidate value against a class's constraints without
 * needing an instance.
 */
package club.calvivio.tools.valid;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.validation.ConstraintViolation;
import javax.validation.Validation;
import javax.validation.Validator;

public class ValidatorUtil {

    /**
     * Built once when the class loads and shared by every call.
     */
    private static Validator validator = Validation.buildDefaultValidatorFactory().getValidator();


    public static <T> List<ValidateBean> validate(T bean, Class<?> cls) {
        Set<ConstraintViolation<T>> constraintViolations = validator.validate(bean, cls);
        return errors2ValidateBeanList(constraintViolations);
    }

    public static <T> List<ValidateBean> validate(T bean) {
        return validate(bean, DefaultGroup.class);
    }

    public static <T> List<ValidateBean> validateProperty(T bean, String property, Class<?> cls) {
        Set<ConstraintViolation<T>> constraintViolations = validator.validateProperty(bean, property, cls);
        return errors2ValidateBeanList(constraintViolations);
    }

    public static <T> List<ValidateBean> validateProperty(T bean, String property) {
        return validateProperty(bean, property, DefaultGroup.class);
    }

    public static <T> List<ValidateBean> validateValue(Class<T> beanCls, String property, Object propertyValue, Class<?> cls) {
        Set<ConstraintViolation<T>> constraintViolations = validator.validateValue(beanCls, property, propertyValue, cls);
        return errors2ValidateBeanList(constraintViolations);

    }


    /**
     * With no violations an empty list is returned, never null, so callers test isEmpty.
     */
    private static <T> List<ValidateBean> errors2ValidateBeanList(Set<ConstraintViolation<T>> errors) {
        List<ValidateBean> validateBeans = new ArrayList<>();
        if (errors == null || errors.isEmpty()) {
            return validateBeans;
        } else {
            // 检查属性
            errors.forEach(cv -> {
                // Nested fields appear as dotted paths such as address.city; list order follows
                // the set's iteration.
                String property = cv.getPropertyPath().toString();
                String message = cv.getMessage();
                validateBeans.add(new ValidateBean(property, message));
            });
        }
        return validateBeans;
    }

}
