package welderex.hub

import com.google.gson.Gson

/** The app's Gson (GsonFactory's configuration), built on first use and shared by hub helpers. */
val gsonLazy: Lazy<Gson> = lazy { GsonFactory.createGson() }
