/*
 * Maps each agent request kind to a relative endpoint path ending in a question mark; each stream
 * kind adds /stream to the path of its plain counterpart.
 */
package welderex.hub

enum class AgentRequest(val path: String) {
    AGENT_REQ_COMPOSE("llm/v2/poems/compose?"),
    AGENT_REQ_TRANSLATE("llm/v2/cms/translate?"),
    AGENT_REQ_GRAMMAR_POINTS("llm/v2/cms/grammarpoints?"),
    AGENT_REQ_GRAMMAR_ANALYSIS("llm/v2/cms/grammaranalysis?"),
    AGENT_REQ_COMPOSE_STREAM("llm/v2/poems/compose/stream?"),
    AGENT_REQ_TRANSLATE_STREAM("llm/v2/cms/translate/stream?"),
    AGENT_REQ_GRAMMAR_POINTS_STREAM("llm/v2/cms/grammarpoints/stream?"),
    AGENT_REQ_GRAMMAR_ANALYSIS_STREAM("llm/v2/cms/grammaranalysis/stream?"),
    ;
}
