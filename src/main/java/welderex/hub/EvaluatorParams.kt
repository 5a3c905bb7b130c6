// The speech evaluator's parameters: the evaluator only holds one, and no member of it is read.
package welderex.hub

class EvaluatorParams
