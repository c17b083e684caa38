package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the GraphQL engine behind the app's server_url: reads the query document an
 * Apollo client sends (operations, fields, aliases, arguments, variables, fragments, @include and
 * @skip) and shapes each resolved value to the selection the document asks for, __typename
 * included, so every operation gets exactly the fields its RESPONSE_FIELDS read.
 */
final class GraphQl {

    /** One field of a selection set. */
    static final class Field {
        String alias;
        String name;
        final Map<String, Object> args = new LinkedHashMap<>();
        List<Object> selection;          // Field, Inline or Spread; null for a leaf
        final List<Object[]> directives = new ArrayList<>();
    }

    static final class Inline {
        String typeCondition;
        List<Object> selection;
        final List<Object[]> directives = new ArrayList<>();
    }

    static final class Spread {
        String name;
        final List<Object[]> directives = new ArrayList<>();
    }

    static final class Variable {
        final String name;
        Variable(String name) { this.name = name; }
    }

    static final class Operation {
        String kind = "query";
        String name;
        final Map<String, Object> variableDefaults = new LinkedHashMap<>();
        List<Object> selection;
    }

    static final class Document {
        final List<Operation> operations = new ArrayList<>();
        final Map<String, Inline> fragments = new LinkedHashMap<>();

        Operation operation(String name) {
            for (Operation op : operations) {
                if (name == null || name.equals(op.name)) return op;
            }
            return operations.isEmpty() ? null : operations.get(0);
        }
    }

    static final class GraphQlException extends RuntimeException {
        GraphQlException(String message) { super(message); }
    }

    // ---- parsing ----

    private final String src;
    private int pos;

    private GraphQl(String src) { this.src = src; }

    static Document parse(String query) {
        return new GraphQl(query).document();
    }

    private Document document() {
        Document doc = new Document();
        skip();
        while (pos < src.length()) {
            if (peek('{')) {
                Operation op = new Operation();
                op.selection = selectionSet();
                doc.operations.add(op);
            } else {
                String word = name();
                if (word.equals("fragment")) {
                    String fragmentName = name();
                    expectName("on");
                    Inline fragment = new Inline();
                    fragment.typeCondition = name();
                    directives(fragment.directives);
                    fragment.selection = selectionSet();
                    doc.fragments.put(fragmentName, fragment);
                } else {
                    Operation op = new Operation();
                    op.kind = word;
                    if (!peek('(') && !peek('{') && !peek('@')) op.name = name();
                    if (eat('(')) {
                        while (!eat(')')) {
                            expect('$');
                            String var = name();
                            expect(':');
                            type();
                            if (eat('=')) op.variableDefaults.put(var, value());
                        }
                    }
                    directives(new ArrayList<>());
                    op.selection = selectionSet();
                    doc.operations.add(op);
                }
            }
            skip();
        }
        return doc;
    }

    private void type() {
        if (eat('[')) {
            type();
            expect(']');
        } else {
            name();
        }
        eat('!');
    }

    private List<Object> selectionSet() {
        expect('{');
        List<Object> out = new ArrayList<>();
        while (!eat('}')) {
            if (src.startsWith("...", pos)) {
                pos += 3;
                skip();
                if (peekWord("on") || peek('{') || peek('@')) {
                    Inline inline = new Inline();
                    if (peekWord("on")) {
                        name();
                        inline.typeCondition = name();
                    }
                    directives(inline.directives);
                    inline.selection = selectionSet();
                    out.add(inline);
                } else {
                    Spread spread = new Spread();
                    spread.name = name();
                    directives(spread.directives);
                    out.add(spread);
                }
            } else {
                Field field = new Field();
                field.name = name();
                if (eat(':')) {
                    field.alias = field.name;
                    field.name = name();
                } else {
                    field.alias = field.name;
                }
                if (eat('(')) {
                    while (!eat(')')) {
                        String arg = name();
                        expect(':');
                        field.args.put(arg, value());
                    }
                }
                directives(field.directives);
                if (peek('{')) field.selection = selectionSet();
                out.add(field);
            }
        }
        return out;
    }

    private void directives(List<Object[]> into) {
        while (eat('@')) {
            String directive = name();
            Map<String, Object> args = new LinkedHashMap<>();
            if (eat('(')) {
                while (!eat(')')) {
                    String arg = name();
                    expect(':');
                    args.put(arg, value());
                }
            }
            into.add(new Object[]{directive, args});
        }
    }

    /** A literal becomes a JsonElement, a variable a Variable, a list a List, an object a Map. */
    private Object value() {
        skip();
        char c = src.charAt(pos);
        if (c == '$') {
            pos++;
            return new Variable(name());
        }
        if (c == '[') {
            pos++;
            List<Object> list = new ArrayList<>();
            while (!eat(']')) list.add(value());
            return list;
        }
        if (c == '{') {
            pos++;
            Map<String, Object> map = new LinkedHashMap<>();
            while (!eat('}')) {
                String key = name();
                expect(':');
                map.put(key, value());
            }
            return map;
        }
        if (c == '"') {
            StringBuilder sb = new StringBuilder();
            pos++;
            while (src.charAt(pos) != '"') {
                char ch = src.charAt(pos++);
                if (ch == '\\') {
                    char esc = src.charAt(pos++);
                    switch (esc) {
                        case 'n': sb.append('\n'); break;
                        case 't': sb.append('\t'); break;
                        case 'r': sb.append('\r'); break;
                        case 'b': sb.append('\b'); break;
                        case 'f': sb.append('\f'); break;
                        case 'u': sb.append((char) Integer.parseInt(src.substring(pos, pos + 4), 16)); pos += 4; break;
                        default: sb.append(esc);
                    }
                } else {
                    sb.append(ch);
                }
            }
            pos++;
            skip();
            return new JsonPrimitive(sb.toString());
        }
        if (c == '-' || Character.isDigit(c)) {
            int start = pos++;
            while (pos < src.length() && "0123456789.eE+-".indexOf(src.charAt(pos)) >= 0) pos++;
            String number = src.substring(start, pos);
            skip();
            return new JsonPrimitive(number.matches("-?\\d+") ? (Number) Long.parseLong(number) : (Number) Double.parseDouble(number));
        }
        String word = name();
        if (word.equals("true") || word.equals("false")) return new JsonPrimitive(Boolean.parseBoolean(word));
        if (word.equals("null")) return JsonNull.INSTANCE;
        return new JsonPrimitive(word);   // enum value
    }

    private String name() {
        skip();
        int start = pos;
        while (pos < src.length() && (Character.isLetterOrDigit(src.charAt(pos)) || src.charAt(pos) == '_')) pos++;
        if (start == pos) throw new GraphQlException("Syntax error at " + start + " in query");
        String word = src.substring(start, pos);
        skip();
        return word;
    }

    private void expectName(String word) {
        if (!name().equals(word)) throw new GraphQlException("Expected " + word + " at " + pos);
    }

    private boolean peekWord(String word) {
        return src.startsWith(word, pos) && (pos + word.length() >= src.length()
                || !Character.isLetterOrDigit(src.charAt(pos + word.length())));
    }

    private boolean peek(char c) {
        skip();
        return pos < src.length() && src.charAt(pos) == c;
    }

    private boolean eat(char c) {
        if (peek(c)) {
            pos++;
            skip();
            return true;
        }
        return false;
    }

    private void expect(char c) {
        if (!eat(c)) throw new GraphQlException("Expected '" + c + "' at " + pos);
    }

    private void skip() {
        while (pos < src.length()) {
            char c = src.charAt(pos);
            if (c == '#') {
                while (pos < src.length() && src.charAt(pos) != '\n') pos++;
            } else if (Character.isWhitespace(c) || c == ',' || c == '\uFEFF') {
                pos++;
            } else {
                break;
            }
        }
    }

    // ---- values and shaping ----

    /** Turns an argument (literal, variable, list, object) into JSON with the request's variables. */
    static JsonElement resolve(Object arg, JsonObject variables) {
        if (arg instanceof Variable) {
            JsonElement v = variables.get(((Variable) arg).name);
            return v == null ? JsonNull.INSTANCE : v;
        }
        if (arg instanceof List) {
            JsonArray array = new JsonArray();
            for (Object item : (List<?>) arg) array.add(resolve(item, variables));
            return array;
        }
        if (arg instanceof Map) {
            JsonObject object = new JsonObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) arg).entrySet()) object.add((String) e.getKey(), resolve(e.getValue(), variables));
            return object;
        }
        return arg == null ? JsonNull.INSTANCE : (JsonElement) arg;
    }

    static JsonObject arguments(Field field, JsonObject variables) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, Object> e : field.args.entrySet()) out.add(e.getKey(), resolve(e.getValue(), variables));
        return out;
    }

    static boolean included(List<Object[]> directives, JsonObject variables) {
        for (Object[] d : directives) {
            @SuppressWarnings("unchecked")
            Map<String, Object> args = (Map<String, Object>) d[1];
            JsonElement condition = resolve(args.get("if"), variables);
            boolean value = condition.isJsonPrimitive() && condition.getAsBoolean();
            if (d[0].equals("include") && !value) return false;
            if (d[0].equals("skip") && value) return false;
        }
        return true;
    }

    /** The root fields of an operation, fragments flattened, @include/@skip applied. */
    static List<Field> fields(List<Object> selection, String typename, Document doc, JsonObject variables) {
        List<Field> out = new ArrayList<>();
        for (Object s : selection) {
            if (s instanceof Field) {
                if (included(((Field) s).directives, variables)) out.add((Field) s);
            } else if (s instanceof Inline) {
                Inline inline = (Inline) s;
                if (included(inline.directives, variables) && matches(inline.typeCondition, typename)) {
                    out.addAll(fields(inline.selection, typename, doc, variables));
                }
            } else {
                Spread spread = (Spread) s;
                Inline fragment = doc.fragments.get(spread.name);
                if (fragment == null) throw new GraphQlException("Unknown fragment " + spread.name);
                if (included(spread.directives, variables) && matches(fragment.typeCondition, typename)) {
                    out.addAll(fields(fragment.selection, typename, doc, variables));
                }
            }
        }
        return out;
    }

    private static boolean matches(String typeCondition, String typename) {
        return typeCondition == null || typename == null || typeCondition.equals(typename);
    }

    /**
     * Cuts a resolved value down to the selection: objects keep only the selected fields under
     * their aliases (missing ones become null), lists are shaped item by item. A leaf selected on
     * an object that stands for a scalar answer (key "_scalar") gives that scalar.
     */
    static JsonElement shape(JsonElement value, List<Object> selection, Document doc, JsonObject variables) {
        if (value == null || value.isJsonNull()) return JsonNull.INSTANCE;
        if (value.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement item : value.getAsJsonArray()) out.add(shape(item, selection, doc, variables));
            return out;
        }
        if (selection == null) {
            if (value.isJsonObject() && value.getAsJsonObject().has("_scalar")) return value.getAsJsonObject().get("_scalar");
            return value;
        }
        if (!value.isJsonObject()) return value;
        JsonObject object = value.getAsJsonObject();
        String typename = object.has("__typename") ? object.get("__typename").getAsString() : null;
        JsonObject out = new JsonObject();
        for (Field field : fields(selection, typename, doc, variables)) {
            if (field.name.equals("__typename")) {
                out.addProperty(field.alias, typename);
            } else {
                out.add(field.alias, shape(object.get(field.name), field.selection, doc, variables));
            }
        }
        return out;
    }
}
