package modules

/** Loads a module class early (App.onCreate, main process), so its static set-up runs at start rather than on first use. */
object ModuleLoader {
    fun load(module: Class<*>) {
        Class.forName(module.name, true, module.classLoader)
    }
}
