/*
 * Converts document type groups between details objects and entities, and merges an existing group
 * list with a new one by id.
 */
package nc.core.document.impl.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import nc.core.document.impl.entity.document.DocumentTypeGroup;
import nc.core.document.util.domain.documentType.DocumentTypeGroupDetails;

public class DocumentTypeGroupUtils {

    public static DocumentTypeGroup toEntity(DocumentTypeGroupDetails details) {
        return new DocumentTypeGroup(details.getId(), details.getName());
    }

    public static List<DocumentTypeGroup> toEntityList(List<DocumentTypeGroupDetails> list) {
        // A null input list gives an empty mutable list instead of null.
        return list == null ? new ArrayList<>() : list.stream().map(DocumentTypeGroupUtils::toEntity).collect(Collectors.toList());
    }

    // keeps the existing groups that stay in the new list, and adds the others
    public static List<DocumentTypeGroup> merge(List<DocumentTypeGroup> existingList, List<DocumentTypeGroup> newList) {
        Set<Integer> newIdSet = newList.stream().map(DocumentTypeGroup::getId).collect(Collectors.toSet());
        // With existing ids [1,2] and new ids [2,3], group 1 is dropped and the existing group 2
        // is kept.
        List<DocumentTypeGroup> result = existingList.stream().filter(x -> newIdSet.contains(x.getId())).collect(Collectors.toList());
        Set<Integer> keptIdSet = result.stream().map(DocumentTypeGroup::getId).collect(Collectors.toSet());
        // New groups whose id was kept are skipped, so the existing instance wins. Group 3 is
        // appended, which gives [2,3].
        newList.stream().filter(x -> !keptIdSet.contains(x.getId())).forEach(result::add);
        return result;
    }

    public static List<DocumentTypeGroupDetails> newDocumentTypeGroupDetailsList_WithoutDocumentTypeList(List<DocumentTypeGroup> list) {
        // Only id and name are copied; the details carry no document-type lists.
        return list.stream().map(x -> new DocumentTypeGroupDetails(x.getId(), x.getName())).collect(Collectors.toList());
    }
}
