/*
 * Converts document types between their stored entity form and their detail transfer form, in both
 * directions. It also wraps lists or Spring Data pages of entities into a DocumentTypeList. The
 * list and page builders all convert through the one-argument toDetails, so their results include
 * group details but never structure fields. The entity builders set every value they are not given
 * to null or false.
 */
package nc.core.document.impl.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import nc.core.document.impl.entity.document.DocumentType;
import nc.core.document.impl.entity.structure.Structure;
import nc.core.document.impl.entity.structure.StructureField;
import nc.core.document.util.domain.documentType.DocumentTypeDetails;
import nc.core.document.util.domain.documentType.DocumentTypeList;
import nc.core.document.util.domain.structure.StructureFieldDetails;
import nc.core.document.util.enums.DocAccessTypeEnum;
import nc.core.document.util.utils.DocumentTypeDetailsUtils;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageImpl;

public class DocumentTypeUtils extends DocumentTypeDetailsUtils {

    /**
     * Loads the document type groups but skips the structure fields.
     */
    public static DocumentTypeDetails toDetails(DocumentType documentType) {
        return toDetails(documentType, true, false);
    }

    public static DocumentTypeDetails toDetails(DocumentType documentType, boolean loadDocumentGroups, boolean loadStructure) {
        List<StructureFieldDetails> structureFieldDetails = Collections.emptyList();
        Structure structure = documentType.getStructure();
        // When both conditions hold, the structure needs at least one version with at least one
        // level, because both are read with get(0); otherwise the field list stays empty.
        if (loadStructure && structure != null) {
            // fields are taken from the first level of the first structure version
            List<StructureField> structureFields = structure.getStructureVersionList().get(0)
                    .getLevelList().get(0).getStructureFieldList();
            structureFieldDetails = StructureUtils.newStructureDetailsFields(structureFields);
        }

        // Structure id is null when there is no structure. Groups are converted without their own
        // document type lists, or left empty when loadDocumentGroups is false.
        return new DocumentTypeDetails(documentType.getUuid(), documentType.getOwnerUuid(),
                documentType.getCreatedDate(), documentType.getLastModifiedDate(), documentType.getResourceStatusEnum(),
                documentType.getName(), documentType.isVersionable(), documentType.isSingleton(),
                structure == null ? null : structure.getId(), structureFieldDetails,
                documentType.getAccessType(),
                loadDocumentGroups ? DocumentTypeGroupUtils.newDocumentTypeGroupDetailsList_WithoutDocumentTypeList(
                        documentType.getDocumentTypeGroupList()) : Collections.emptyList(), documentType.isDocumentNameUnique(), documentType.isDocumentNameAuto());
    }

    /**
     * Only the structure id goes into the new Structure. The details' owner and dates are not
     * passed to the entity.
     */
    public static DocumentType toEntity(DocumentTypeDetails details) {
        return new DocumentType(details.getUuid(), details.getName(), details.getResourceStatusEnum(), null,
                details.isVersionable(), details.isSingleton(),
                StructureUtils.newStructure(details.getStructureId(), null, null), details.getDocAccessTypeEnum(),
                DocumentTypeGroupUtils.toEntityList(details.getDocumentTypeGroupDetailsList()), details.isDocumentNameUnique(), details.isDocumentNameAuto());
    }

    public static DocumentType newEntity(UUID uuid) {
        // Reference entity holding only the uuid, as used by newSimpleDocumentTypeList.
        return new DocumentType(uuid, null, null, null, false, false, null, null, null, false, false);
    }

    public static DocumentType newEntity(UUID uuid, String name, Structure structure) {
        return new DocumentType(uuid, name, null, null, false, false, structure, null, null, false, false);
    }

    public static DocumentType newEntity(UUID uuid, String name, DocAccessTypeEnum accessType) {
        return new DocumentType(uuid, name, null, null, false, false, null, accessType, null, false, false);
    }

    public static DocumentTypeList newDocumentTypeList(Page<DocumentType> documentTypePage) {
        List<DocumentTypeDetails> documentTypeDetailsList = documentTypePage.getContent().stream()
                .map(DocumentTypeUtils::toDetails).collect(Collectors.toList());
        // Size comes from the page, not the content count. For a PageImpl built from a plain list,
        // three entities give size 3 and total 3.
        return new DocumentTypeList(documentTypePage.getSize(), documentTypePage.getTotalElements(), documentTypeDetailsList);
    }

    public static List<DocumentTypeDetails> toDetailsList(List<DocumentType> documentTypeList) {
        // Reuses the page path, so each element is converted by the one-argument toDetails.
        return newDocumentTypeList(documentTypeList).getDocumentTypeList();
    }

    public static DocumentTypeList newDocumentTypeList(List<DocumentType> documentTypeList) {
        return newDocumentTypeList(new PageImpl<>(documentTypeList));
    }

    public static List<DocumentType> newSimpleDocumentTypeList(DocumentTypeList list) {
        List<DocumentType> documentTypeList = new ArrayList<>();
        // A null list yields an empty ArrayList. Each remaining entry becomes an entity carrying
        // only its uuid.
        if (list != null) {
            list.getDocumentTypeList().stream().forEach(dtd -> documentTypeList.add(newEntity(dtd.getUuid())));
        }
        return documentTypeList;
    }

}
