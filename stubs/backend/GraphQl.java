/*
 * Validates nothing against a schema, unlike a spec-conforming GraphQL engine; any selected field
 * is read straight from the resolved JSON.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import graphql.language.Argument;
import graphql.language.ArrayValue;
import graphql.language.BooleanValue;
import graphql.language.Directive;
import graphql.language.Document;
import graphql.language.EnumValue;
import graphql.language.Field;
import graphql.language.FloatValue;
import graphql.language.FragmentDefinition;
import graphql.language.FragmentSpread;
import graphql.language.InlineFragment;
import graphql.language.IntValue;
import graphql.language.ObjectField;
import graphql.language.ObjectValue;
import graphql.language.OperationDefinition;
import graphql.language.Selection;
import graphql.language.SelectionSet;
import graphql.language.StringValue;
import graphql.language.TypeName;
import graphql.language.Value;
import graphql.language.VariableDefinition;
import graphql.language.VariableReference;
import graphql.parser.InvalidSyntaxException;
import graphql.parser.Parser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the GraphQL engine behind the app's server_url: graphql-java's parser reads the query
 * document an Apollo client sends; this class picks its operation, gives the variables their
 * defaults, resolves argument values, applies @include and @skip, and shapes each resolved value to
 * the selection the document asks for (aliases, fragments, __typename), so every operation gets
 * exactly the fields its RESPONSE_FIELDS read.
 */
final class GraphQl {

    static final class GraphQlException extends RuntimeException {
        GraphQlException(String message) { super(message); }
    }

    final OperationDefinition operation;
    final JsonObject variables;
    private final Map<String, FragmentDefinition> fragments = new HashMap<>();

    /** The request's operation (the named one, else the first) with the variables it was sent. */
    GraphQl(String query, String operationName, JsonObject variables) {
        Document doc;
        try {
            doc = Parser.parse(query);
        } catch (InvalidSyntaxException e) {
            throw new GraphQlException(e.getMessage());
        }
        for (FragmentDefinition f : doc.getDefinitionsOfType(FragmentDefinition.class)) fragments.put(f.getName(), f);
        List<OperationDefinition> ops = doc.getDefinitionsOfType(OperationDefinition.class);
        if (ops.isEmpty()) throw new GraphQlException("No operation in the document");
        // An operationName matching nothing, or none given with several operations, falls back to
        // the first operation here; the GraphQL spec answers both with a request error.
        OperationDefinition op = ops.get(0);
        for (OperationDefinition o : ops) {
            if (operationName != null && operationName.equals(o.getName())) op = o;
        }
        operation = op;
        this.variables = variables;
        for (VariableDefinition d : op.getVariableDefinitions()) {
            if (!variables.has(d.getName()) && d.getDefaultValue() != null) variables.add(d.getName(), value(d.getDefaultValue()));
        }
    }

    /** A literal or variable as JSON, with the request's variables. */
    JsonElement value(Value<?> v) {
        if (v instanceof VariableReference) {
            JsonElement value = variables.get(((VariableReference) v).getName());
            return value == null ? JsonNull.INSTANCE : value;
        }
        if (v instanceof ArrayValue) {
            JsonArray array = new JsonArray();
            for (Value<?> item : ((ArrayValue) v).getValues()) array.add(value(item));
            return array;
        }
        if (v instanceof ObjectValue) {
            JsonObject object = new JsonObject();
            for (ObjectField f : ((ObjectValue) v).getObjectFields()) object.add(f.getName(), value(f.getValue()));
            return object;
        }
        if (v instanceof StringValue) return new JsonPrimitive(((StringValue) v).getValue());
        if (v instanceof IntValue) return new JsonPrimitive(((IntValue) v).getValue().longValue());
        if (v instanceof FloatValue) return new JsonPrimitive(((FloatValue) v).getValue().doubleValue());
        if (v instanceof BooleanValue) return new JsonPrimitive(((BooleanValue) v).isValue());
        if (v instanceof EnumValue) return new JsonPrimitive(((EnumValue) v).getName());
        return JsonNull.INSTANCE;
    }

    JsonObject arguments(Field field) {
        JsonObject out = new JsonObject();
        for (Argument a : field.getArguments()) out.add(a.getName(), value(a.getValue()));
        return out;
    }

    private boolean included(List<Directive> directives) {
        for (Directive d : directives) {
            Argument condition = d.getArgument("if");
            JsonElement v = condition == null ? JsonNull.INSTANCE : value(condition.getValue());
            // A missing if counts as false here, so @include drops and @skip keeps the selection;
            // the spec makes if required and rejects such a document.
            boolean value = v.isJsonPrimitive() && v.getAsBoolean();
            if (d.getName().equals("include") && !value) return false;
            if (d.getName().equals("skip") && value) return false;
        }
        return true;
    }

    /** The fields of a selection set, fragments flattened, @include/@skip applied. */
    List<Field> fields(SelectionSet selection, String typename) {
        List<Field> out = new ArrayList<>();
        for (Selection<?> s : selection.getSelections()) {
            if (s instanceof Field) {
                if (included(((Field) s).getDirectives())) out.add((Field) s);
            } else if (s instanceof InlineFragment) {
                InlineFragment inline = (InlineFragment) s;
                if (included(inline.getDirectives()) && matches(inline.getTypeCondition(), typename)) {
                    out.addAll(fields(inline.getSelectionSet(), typename));
                }
            } else {
                FragmentSpread spread = (FragmentSpread) s;
                FragmentDefinition fragment = fragments.get(spread.getName());
                if (fragment == null) throw new GraphQlException("Unknown fragment " + spread.getName());
                if (included(spread.getDirectives()) && matches(fragment.getTypeCondition(), typename)) {
                    out.addAll(fields(fragment.getSelectionSet(), typename));
                }
            }
        }
        return out;
    }

    private static boolean matches(TypeName typeCondition, String typename) {
        // Only an exact name match counts, so an interface or union condition never matches a
        // concrete __typename, unlike the spec, where it applies to member types.
        return typeCondition == null || typename == null || typeCondition.getName().equals(typename);
    }

    /**
     * Cuts a resolved value down to the selection: objects keep only the selected fields under
     * their aliases (missing ones become null), lists are shaped item by item. A leaf selected on
     * an object that stands for a scalar answer (key "_scalar") gives that scalar.
     */
    JsonElement shape(JsonElement value, SelectionSet selection) {
        if (value == null || value.isJsonNull()) return JsonNull.INSTANCE;
        if (value.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement item : value.getAsJsonArray()) out.add(shape(item, selection));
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
        for (Field field : fields(selection, typename)) {
            if (field.getName().equals("__typename")) {
                out.addProperty(field.getResultKey(), typename);
            } else {
                out.add(field.getResultKey(), shape(object.get(field.getName()), field.getSelectionSet()));
            }
        }
        return out;
    }
}
