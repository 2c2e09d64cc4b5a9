package org.selnelio.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * The parameter must be neither null nor empty.
 */
@Documented
@Target( ElementType.PARAMETER )
public @interface NotEmpty {
}
