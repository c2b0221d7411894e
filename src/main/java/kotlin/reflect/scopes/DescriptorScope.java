/*
 * Query contract for a scope of Kotlin reflection descriptors. The name sets list what the scope
 * holds, and lookups by Name return the contributed functions, variables or type alias, each
 * taking a LookupLocation for the request. collectDescriptors receives a list to fill, along with
 * a kind filter and a Function1.
 */
package kotlin.reflect.scopes;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor;
import kotlin.reflect.jvm.internal.impl.incremental.components.LookupLocation;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter;

public interface DescriptorScope {
    TypeAliasDescriptor getTypeAlias(Name name);

    Set getClassifierNames();

    void collectDescriptors(ArrayList arrayList, DescriptorKindFilter descriptorKindFilter, Function1 function1, LookupLocation lookupLocation);

    Collection getContributedFunctions(Name name, LookupLocation lookupLocation);

    Collection getContributedVariables(Name name, LookupLocation lookupLocation);

    Set getFunctionNames();

    Set getVariableNames();
}
