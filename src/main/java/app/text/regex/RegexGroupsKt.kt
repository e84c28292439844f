package app.text.regex

import kotlin.SinceKotlin
import kotlin.text.MatchGroup
import kotlin.text.MatchGroupCollection
import kotlin.text.MatchNamedGroupCollection

/**
 * 通过名字获得 group，集合不支持按名字获取时抛出 UnsupportedOperationException。
 */
@SinceKotlin("1.2")
fun MatchGroupCollection.getNamedGroup(name: String): MatchGroup? = (this as? MatchNamedGroupCollection
        ?: throw UnsupportedOperationException("Retrieving groups by name is not supported on this platform."))[name]
