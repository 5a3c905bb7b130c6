package welderex.hub;

/** Runs on each interval of an IntervalList, as IntervalListDefaults passes it to forEach. */
public interface IntervalAction extends kotlin.jvm.functions.Function1 {
}
