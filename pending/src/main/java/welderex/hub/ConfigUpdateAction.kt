/*
 * Lets a WordLoader be passed wherever a (String, Boolean) callback is expected.
 */
package welderex.hub

/**
 * 转发给 [WordLoader.loadWord]，其余参数使用默认值
 */
class ConfigUpdateAction(val owner: WordLoader) : (String, Boolean) -> Unit {
    override fun invoke(main: String, spell: Boolean) {
        owner.loadWord(main, spell)
    }
}
