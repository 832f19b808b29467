/*
 * Finds the UnitItemListener implementation registered through Java's ServiceLoader, using the
 * class loader that loaded the interface itself. The first provider found is returned, and when
 * none exists an IllegalStateException points at the services file.
 */
package builtins

import java.util.ServiceLoader

class BuiltInsLoaderProvider : () -> UnitItemListener {
    override fun invoke(): UnitItemListener {
        val loaders = ServiceLoader.load(
            UnitItemListener::class.java,
            UnitItemListener::class.java.getClassLoader()
        )
        return loaders.firstOrNull()
            ?: throw IllegalStateException(
                "No BuiltInsLoader implementation was found. Please ensure that the META-INF/services/ " +
                        "is not stripped from your application and " +
                        "that the Java virtual machine is not running under a security manager"
            )
    }

    companion object {
        /**
         * One shared provider, but each invoke still runs a fresh ServiceLoader lookup.
         */
        val instance = BuiltInsLoaderProvider()
    }
}
