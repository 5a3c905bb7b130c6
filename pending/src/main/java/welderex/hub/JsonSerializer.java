package welderex.hub;

public interface JsonSerializer extends Serializable {
    String toJSONString(JsonValue jsonValue);
}
