/*
 * Two extensions return the InfiniteAnimationPolicy companion key; the alias just delegates to
 * keyForPolicy.
 */
package welderex.hub

import androidx.compose.ui.platform.InfiniteAnimationPolicy

fun InfiniteAnimationPolicy.keyForPolicy(): InfiniteAnimationPolicy.Key {
  return InfiniteAnimationPolicy.Key
}

fun InfiniteAnimationPolicy.keyForPolicyAlias(): InfiniteAnimationPolicy.Key {
  return keyForPolicy()
}
