/*
 * Helpers for structure entities: building a structure, finding a field by id in a list, and
 * mapping fields to details that carry only id and field type.
 */
package nc.core.document.impl.utils;

import java.util.List;
import java.util.stream.Collectors;

import nc.core.document.impl.entity.structure.Structure;
import nc.core.document.impl.entity.structure.StructureField;
import nc.core.document.impl.entity.structure.StructureVersion;
import nc.core.document.util.domain.structure.StructureFieldDetails;

public class StructureUtils {

    public static Structure newStructure(Integer id, String name, List<StructureVersion> structureVersionList) {
        return new Structure(id, name, structureVersionList);
    }

    public static StructureField findStructureField(Integer id, List<StructureField> list) {
        // A null id returns null without scanning. Otherwise the first field with an equal id is
        // returned, or null when none matches.
        return id == null ? null : list.stream().filter(x -> id.equals(x.getId())).findFirst().orElse(null);
    }

    public static List<StructureFieldDetails> newStructureDetailsFields(List<StructureField> list) {
        return list.stream().map(x -> new StructureFieldDetails(x.getId(), x.getFieldTypeEnum())).collect(Collectors.toList());
    }
}
