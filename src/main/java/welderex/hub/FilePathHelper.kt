package welderex.hub

/** The app-folder helpers under the name the web page bridge uses. */
typealias FilePathHelper = WelderexFileUtils
