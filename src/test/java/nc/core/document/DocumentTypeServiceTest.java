/*
 * Integration tests that boot the Spring context and drive DocumentTypeService, its repositories
 * and DocumentTypeUtils against seeded rows, checking each failure by the code GeneralException
 * carries. Nothing is rolled back, so types created here (Invoice, Batch 1 and 2, Draft, Private)
 * remain for later tests, and the singleton AuthenticationToken keeps the owner list the
 * permission test sets. The boolean passed to save decides whether the given group list is
 * written.
 */
package nc.core.document;

import static nc.core.document.util.enums.DocumentMessagesCodes.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import nc.core.baseDb.entity.Permission;
import nc.core.document.impl.dao.DocumentTypeDao;
import nc.core.document.impl.dao.StructureDao;
import nc.core.document.impl.entity.builders.DocumentTypeBuilder;
import nc.core.document.impl.entity.document.DocumentType;
import nc.core.document.impl.services.DocumentTypeService;
import nc.core.document.impl.utils.DocumentTypeUtils;
import nc.core.document.util.domain.documentType.DocumentTypeDetails;
import nc.core.document.util.domain.documentType.DocumentTypeFilter;
import nc.core.document.util.domain.documentType.DocumentTypeGroupDetails;
import nc.core.document.util.enums.DocAccessTypeEnum;
import nc.core.systemutil.base.page.PagedListWithDetails;
import nc.core.systemutil.enums.AccessRightEnum;
import nc.core.util.configs.AuthenticationToken;
import nc.core.util.enums.ResourceStatusEnum;
import nc.core.util.exceptions.GeneralException;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

/**
 * Deferring datasource initialization makes Spring Boot run data.sql after Hibernate has created
 * the schema, so the seeded rows exist when tests start.
 */
@SpringBootTest(properties = "spring.jpa.defer-datasource-initialization=true")
class DocumentTypeServiceTest {

    // seeded by data.sql: Contract has two documents, one of them ACTIVE, and is in group Finance
    static final UUID CONTRACT = UUID.fromString("00000000-0000-0000-0000-000000000001");
    /**
     * Memo is seeded too; tests rely on that exact name, on it being readable without a VIEW
     * permission, and on it being a singleton that already has a document.
     */
    static final UUID MEMO = UUID.fromString("00000000-0000-0000-0000-000000000002");

    @Autowired
    private DocumentTypeService documentTypeService;

    @Autowired
    private DocumentTypeDao documentTypeDao;

    @Autowired
    private StructureDao structureDao;

    @Autowired
    private AuthenticationToken authenticationToken;

    /**
     * A null uuid asks save for a new type, a null status leaves the service to pick one, and zero
     * groups give an empty list rather than null; unnamed slots stay null or false.
     */
    static DocumentTypeDetails details(UUID uuid, String name, Integer structureId, boolean singleton,
                                       ResourceStatusEnum status, DocumentTypeGroupDetails... groups) {
        return new DocumentTypeDetails(uuid, null, null, null, status, name, false, singleton, structureId, null,
                null, List.of(groups), false, false);
    }

    /**
     * Passes only if the call throws GeneralException, or a subclass, whose code equals the given
     * enum; no throw or another exception type fails.
     */
    static void assertCode(Enum<?> code, Executable executable) {
        assertEquals(code, assertThrows(GeneralException.class, executable).getCode());
    }

    /**
     * Ids keep the order the service returns, so List.of(1, 2) checks order as well as content.
     */
    static List<Integer> groupIds(DocumentTypeDetails details) {
        return details.getDocumentTypeGroupDetailsList().stream().map(DocumentTypeGroupDetails::getId).collect(Collectors.toList());
    }

    @Test
    void saveCreatesUpdatesAndRenamesDeleted() {
        // Creating with no status still yields ACTIVE and a generated uuid.
        DocumentTypeDetails created = documentTypeService.save(details(null, "Invoice", 1, false, null,
                new DocumentTypeGroupDetails(1, "Finance")), true);
        assertNotNull(created.getUuid());
        assertEquals(ResourceStatusEnum.ACTIVE, created.getResourceStatusEnum());
        assertEquals(List.of(1), groupIds(created));

        DocumentTypeDetails updated = documentTypeService.save(details(created.getUuid(), "Invoice 2", 2, true, null,
                new DocumentTypeGroupDetails(1, "Finance"), new DocumentTypeGroupDetails(2, "Legal")), true);
        assertEquals(created.getUuid(), updated.getUuid());
        assertEquals(2, updated.getStructureId());
        assertTrue(updated.isSingleton());
        assertEquals(List.of(1, 2), groupIds(updated));
        // With the flag false an empty group list is ignored and stored groups 1 and 2 survive.
        assertEquals(List.of(1, 2), groupIds(documentTypeService.save(details(created.getUuid(), "Invoice 2", 2, true, null), false)));
        // With the flag true the list replaces rather than merges: sending only Legal drops
        // Finance.
        assertEquals(List.of(2), groupIds(documentTypeService.save(details(created.getUuid(), "Invoice 2", 2, true, null,
                new DocumentTypeGroupDetails(2, "Legal")), true)));

        // Saving with DELETED status renames instead of removing: the name gains a _DELETED_
        // suffix and a timestamp to the second.
        DocumentTypeDetails deleted = documentTypeService.save(details(created.getUuid(), "Invoice 2", 2, true, ResourceStatusEnum.DELETED), false);
        assertTrue(deleted.getName().matches("Invoice 2_DELETED_\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"), deleted.getName());
        // get still finds the retired type by uuid, so get does not filter on status.
        assertEquals(deleted.getName(), documentTypeService.get(created.getUuid()).getName());
    }

    @Test
    void saveRefusesInvalidTypes() {
        assertCode(DOCTYPE_NameRequired, () -> documentTypeService.save(details(null, "", 1, false, null), false));
        assertCode(DOCTYPE_NameAlreadyTaken, () -> documentTypeService.save(details(null, "Memo", 1, false, null), false));
        assertCode(DOCTYPE_StructureRequired, () -> documentTypeService.save(details(null, "Order", null, false, null), false));
        // An id with no structure row gets the same code as a null id, so existence is checked,
        // not just presence.
        assertCode(DOCTYPE_StructureRequired, () -> documentTypeService.save(details(null, "Order", 99, false, null), false));
        // An unknown uuid is an update of a missing type, not a create.
        assertCode(DOCTYPE_DocumentTypeNotFound, () -> documentTypeService.save(details(UUID.randomUUID(), "Order", 1, false, null), false));
        // Contract already holds two documents, so it cannot become a singleton.
        assertCode(DOCTYPE_CanHaveOnlyOneDocument, () -> documentTypeService.save(details(CONTRACT, "Contract", 1, true, null), false));
        // Retiring a type through DELETED status is refused while documents use it.
        assertCode(DOCTYPE_DocumentExist, () -> documentTypeService.save(details(CONTRACT, "Contract", 1, false, ResourceStatusEnum.DELETED), false));
        // Neither refused save changed the stored name.
        assertEquals("Contract", documentTypeService.get(CONTRACT).getName());
    }

    @Test
    void saveListIsOneTransaction() {
        assertCode(DOCTYPE_NameRequired, () -> documentTypeService.save(List.of(details(null, "Batch 1", 1, false, null),
                details(null, null, 1, false, null)), false));
        // Batch 1 was not kept either: one failing item leaves no earlier item written.
        assertCode(DOCTYPE_DocumentTypeNotFound, () -> documentTypeService.getDocumentType("Batch 1", false));

        // This would fail with NameAlreadyTaken had the first attempt left Batch 1 behind.
        List<DocumentTypeDetails> saved = documentTypeService.save(List.of(details(null, "Batch 1", 1, false, null),
                details(null, "Batch 2", 1, false, null)), false);
        // Results come back in input order, so index 1 is Batch 2.
        assertEquals(saved.get(1).getUuid(), documentTypeService.getDocumentType("Batch 2", false).getUuid());
    }

    @Test
    void listFiltersPagesAndViews() {
        // newFilter takes the page number, counted from 1, and the page size.
        DocumentTypeFilter filter = DocumentTypeUtils.newFilter(1, 10);
        // CONTR finds Contract, so the name filter ignores case and matches part of the name.
        filter.setName("CONTR");
        assertEquals(List.of("Contract"), names(documentTypeService.list(filter)));

        filter = DocumentTypeUtils.newFilter(1, 100);
        // A blank name filter is dropped: no seeded name contains a space, yet Contract and Memo
        // both come back.
        filter.setName(" ");
        assertTrue(names(documentTypeService.list(filter)).containsAll(List.of("Contract", "Memo")));

        filter = DocumentTypeUtils.newFilter(1, 100);
        filter.setDocumenTypeGroupName("finance");
        PagedListWithDetails<DocumentTypeDetails> inGroup = documentTypeService.list(filter);
        assertTrue(names(inGroup).contains("Contract"));
        assertTrue(inGroup.getList().stream().allMatch(x -> groupIds(x).contains(1)));

        // A group name with no match yields an empty result instead of an unfiltered one.
        filter.setDocumenTypeGroupName("Unknown");
        assertEquals(0, documentTypeService.list(filter).getTotal());

        // Page 2 of size 1 over two types sorted by name: Contract sorts first, so the page holds
        // Memo while the total still counts both.
        filter = DocumentTypeUtils.newFilter(2, 1);
        filter.setUuidList(Set.of(CONTRACT, MEMO));
        filter.setOrderBy("name");
        PagedListWithDetails<DocumentTypeDetails> page = documentTypeService.list(filter);
        assertEquals(2, page.getTotal());
        assertEquals(List.of("Memo"), names(page));

        filter = DocumentTypeUtils.newFilter(1, 10);
        filter.setUuidList(Set.of(CONTRACT));
        // The default view from newFilter fills in groups but leaves structure fields empty.
        DocumentTypeDetails base = documentTypeService.list(filter).getList().get(0);
        assertEquals(List.of(1), groupIds(base));
        assertTrue(base.getStructureFieldDetailsList().isEmpty());

        // View constants are summed to combine views; this sum brings structure fields but leaves
        // the group list empty.
        filter.setViewTypeEnum(DocumentTypeFilter.DocumentTypeViewBase + DocumentTypeFilter.DocumentTypeViewStructure);
        DocumentTypeDetails withStructure = documentTypeService.list(filter).getList().get(0);
        assertTrue(withStructure.getDocumentTypeGroupDetailsList().isEmpty());
        // Fields 1 to 5 come back in id order; field 6, a child of address in the seed, is not in
        // this flat list.
        assertEquals(List.of(1, 2, 3, 4, 5), withStructure.getStructureFieldDetailsList().stream()
                .map(x -> x.getFieldId()).collect(Collectors.toList()));
    }

    static List<String> names(PagedListWithDetails<DocumentTypeDetails> list) {
        return list.getList().stream().map(DocumentTypeDetails::getName).collect(Collectors.toList());
    }

    @Test
    void getByUuid() {
        assertEquals("Contract", documentTypeService.get(CONTRACT).getName());
        assertCode(DOCTYPE_DocumentTypeNotFound, () -> documentTypeService.get(UUID.randomUUID()));
    }

    @Test
    void getByNameChecksViewPermission() {
        UUID owner = UUID.randomUUID();
        DocumentType privateType = new DocumentTypeBuilder().name("Private").accessType(DocAccessTypeEnum.PRIVATE)
                .structure(structureDao.findById(1).get())
                .permissionList(List.of(new Permission(owner, AccessRightEnum.VIEW))).build();
        // Saved straight through the repository, so the service's save rules are not applied.
        documentTypeDao.save(privateType);

        authenticationToken.setOwnerUuidList(List.of(UUID.randomUUID()));
        // Memo stays readable with checking on, needing no permission for this caller.
        assertEquals(MEMO, documentTypeService.getDocumentType("Memo", true).getUuid());
        assertCode(DOCTYPE_NoAccess, () -> documentTypeService.getDocumentType("Private", true));
        // With the flag false the permission check is skipped.
        assertEquals("Private", documentTypeService.getDocumentType("Private", false).getName());
        authenticationToken.setOwnerUuidList(List.of(owner));
        assertEquals(DocAccessTypeEnum.PRIVATE, documentTypeService.getDocumentType("Private", true).getDocAccessTypeEnum());
        assertCode(DOCTYPE_DocumentTypeNotFound, () -> documentTypeService.getDocumentType("Unknown", false));
    }

    @Test
    void deleteOnlyTypesWithoutDocuments() {
        UUID uuid = documentTypeService.save(details(null, "Draft", 1, false, null), false).getUuid();
        // Unlike saving with DELETED status, delete makes the type unreachable through get.
        documentTypeService.delete(uuid);
        assertCode(DOCTYPE_DocumentTypeNotFound, () -> documentTypeService.get(uuid));
        assertCode(DOCTYPE_DocumentTypeNotFound, () -> documentTypeService.delete(uuid));
        assertCode(DOCTYPE_DocumentExist, () -> documentTypeService.delete(CONTRACT));
    }

    @Test
    void buildAndConvert() {
        UUID uuid = UUID.randomUUID();
        DocumentType entity = new DocumentTypeBuilder().uuid(uuid).name("Letter").singleton(true).versionable(false)
                .structure(structureDao.findById(2).get()).accessType(DocAccessTypeEnum.PUBLIC).documentNameAuto(true).build();
        DocumentTypeDetails details = DocumentTypeUtils.toDetails(entity);
        assertEquals(uuid, details.getUuid());
        assertEquals("Letter", details.getName());
        assertEquals(2, details.getStructureId());
        assertEquals(DocAccessTypeEnum.PUBLIC, details.getDocAccessTypeEnum());
        // documentNameUnique was not set on the builder and comes through as false.
        assertTrue(details.isSingleton() && details.isDocumentNameAuto() && !details.isDocumentNameUnique());

        DocumentType copy = DocumentTypeUtils.toEntity(details);
        assertEquals(uuid, copy.getUuid());
        assertEquals("Letter", copy.getName());
        assertEquals(2, copy.getStructure().getId());
        assertTrue(copy.isSingleton() && copy.isDocumentNameAuto());

        assertEquals(uuid, DocumentTypeUtils.toDetailsList(List.of(entity)).get(0).getUuid());
        assertEquals(uuid, DocumentTypeUtils.newSimpleDocumentTypeList(DocumentTypeUtils.newDocumentTypeList(List.of(entity))).get(0).getUuid());
        assertEquals(uuid, DocumentTypeUtils.newEntity(uuid).getUuid());
    }
}
